/*
 * Turns each friend-request screen action into one call on the friend service of the YueyunClient
 * singleton. The two info queries and the add-friend call reply through callback fields that pass
 * success to the view only when checkView() returns true. The permission and remark updates pass
 * null as callback, so their result is never seen here. All error callbacks are empty, so failures
 * do not reach the view.
 */
package com.pelmerex.frienduikit.friendrequest;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

public class FriendRequestPresenter extends BaseAbsPresenter<FriendRequestContract.View> implements FriendRequestContract.Presenter {

    public FriendRequestPresenter(FriendRequestContract.View view) {
        super(view);
    }

    /**
     * 请求用户基本信息
     */
    @Override
    public void reqUserBasic2(String userId) {
        YueyunClient.getInstance().getFriendService().reqUserBasic2(userId, userBasicCallback);
    }

    @Override
    public void reqSelfInfo2() {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    @Override
    public void reqUpdateFriendPermission(String userId, IFriendConfig.FriendPermission friendPermission) {
        // A null callback means no reply comes back for this update, and nothing waits on it
        // before the add-friend request goes out.
        YueyunClient.getInstance().getFriendService().reqUpdateFriendPermission(userId, friendPermission, null);
    }

    @Override
    public void reqChangeFriendRemarks(String userId, String remark) {
        // Also null callback; the remark, possibly an empty string, is sent as given.
        YueyunClient.getInstance().getFriendService().reqChangeFriendRemarks(userId, remark, null);
    }

    @Override
    public void reqAddFriend2(String userId, String reqInfo) {
        YueyunClient.getInstance().getFriendService().reqAddFriend2(userId, reqInfo, addFriendCallback);
    }

    /**
     * Kept apart from selfInfoCallback although of the same type, because the instance decides
     * which view method receives the bean.
     */
    private IFriendCallback.UserBasicCallback2 userBasicCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if (checkView()) {
                view.handleUserBasic(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };

    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if (checkView()) {
                view.handleSelfInfo(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };

    /**
     * Its success is the only reply that closes the request screen; errors leave the screen open
     * with no message.
     */
    private INotifyCallBack.CommonCallback addFriendCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleAddFriend();
            }
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };
}
