/*
 * Bridges the accept screen to the friend service of the YueyunClient singleton. Each request
 * method forwards its arguments, and results return through three callback fields. Those callbacks
 * reach the view only when checkView() returns true. Profile and invite errors are ignored, and
 * both outcomes of a reply end with completeRefresh. Permission and remark requests pass no
 * callback at all.
 */
package com.pelmerex.frienduikit.friendagree;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

public class FriendAgreePresenter extends BaseAbsPresenter<FriendAgreeContract.View> implements FriendAgreeContract.Presenter {

    public static final String TAG = FriendAgreePresenter.class.getSimpleName();

    /**
     * Shared by every reqUserBasic2 call. Errors are dropped, so the view keeps its previous
     * profile, which is null on the first load.
     */
    private IFriendCallback.UserBasicCallback2 userBasicCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if (checkView()) {
                view.handleUserBasic(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    /**
     * Delivers the invite found by queryInviteNotify; a lookup error leaves tvInviteMsg with its
     * current text.
     */
    private IFriendCallback.NotifyBeanCallback localInviteCallback = new IFriendCallback.NotifyBeanCallback() {
        @Override
        public void callbackSucc(IFriendInvite friendInvite) {
            if (checkView()) {
                view.handleLocalInvite(friendInvite);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    /**
     * On reply success, handleReplyInvite runs before completeRefresh. On error, the code is shown
     * and then completeRefresh runs.
     */
    private INotifyCallBack.CommonCallback replyCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleReplyInvite();
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

    public FriendAgreePresenter(FriendAgreeContract.View view) {
        super(view);
    }

    @Override
    public void reqUserBasic2(String userId) {
        YueyunClient.getInstance().getFriendService().reqUserBasic2(userId, userBasicCallback);
    }

    @Override
    public void reqUpdateFriendPermission(String userId, IFriendConfig.FriendPermission permission) {
        // A null callback means the result of this update never reaches the view.
        YueyunClient.getInstance().getFriendService().reqUpdateFriendPermission(userId, permission, null);
    }

    @Override
    public void queryInviteNotify(String userId) {
        Log.d(TAG, "queryInviteNotify: ");
        YueyunClient.getInstance().getFriendService().queryInviteNotify(userId, localInviteCallback);
    }

    @Override
    public void reqReplyFriendInvite2(boolean accept, String userId, String userName) {
        Log.d(TAG, "reqReplyFriendInvite2: ");
        YueyunClient.getInstance().getFriendService().reqReplyFriendInvite2(accept, userId, userName, replyCallback);

    }

    @Override
    public void reqChangeFriendRemarks(String userId, String remarks) {
        YueyunClient.getInstance().getFriendService().reqChangeFriendRemarks(userId, remarks, null);
    }
}
