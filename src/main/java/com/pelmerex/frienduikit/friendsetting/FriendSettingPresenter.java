/*
 * Sends friend-delete and friend-status requests to the Yueyun friend service. It relays the
 * replies to the settings view through two callback fields, reused across calls. A delete success
 * calls handleFriendDel(). A status reply calls handleUserIsFriend(). Each reply reaches the view
 * only when checkView() passes.
 */
package com.pelmerex.frienduikit.friendsetting;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class FriendSettingPresenter extends BaseAbsPresenter<FriendSettingContract.View> implements FriendSettingContract.Presenter {

    public FriendSettingPresenter(FriendSettingContract.View view) {
        super(view);
    }

    private INotifyCallBack.CommonCallback delFriendCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleFriendDel();
            }
        }

        // The error type is received but no view method is called, so the screen gets no progress
        // dismissal or toast from this path.
        @Override
        public void callbackErr(int errType) {

        }
    };

    private IFriendCallback.BooleanCallback userIsFriendCallback = new IFriendCallback.BooleanCallback() {
        @Override
        public void callback(boolean isFriend) {
            if (checkView()) {
                view.handleUserIsFriend(isFriend);
            }
        }
    };

    @Override
    public void reqDelFriend(String userId) {
        YueyunClient.getInstance().getFriendService().reqDelFriend(userId, delFriendCallback);
    }

    @Override
    public void reqUserIsFriend(String userId) {
        YueyunClient.getInstance().getFriendService().reqUserIsFriend(userId, userIsFriendCallback);
    }
}
