/*
 * Forwards permission queries and updates for one user to the friend service of the YueyunClient
 * singleton and passes the replies back to the view. Each request type uses one callback field,
 * created with the presenter and shared by every call of that type. A success reaches the view
 * only when checkView() returns true. The error callbacks do nothing, so a failed request leaves
 * the screen unchanged and showError is not called from here.
 */
package com.pelmerex.frienduikit.friendpermission;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

public class FriendPermissionPresenter extends BaseAbsPresenter<FriendPermissionContract.View> implements FriendPermissionContract.Presenter {
    public static final String TAG = FriendPermissionPresenter.class.getSimpleName();

    public FriendPermissionPresenter(FriendPermissionContract.View view) {
        super(view);
    }

    @Override
    public void reqFriendPermission(String userId) {
        YueyunClient.getInstance().getFriendService().reqFriendPermission(userId, friendPermissionCallback);
    }

    @Override
    public void reqUpdateFriendPermission(String userId, IFriendConfig.FriendPermission friendPermission) {
        YueyunClient.getInstance().getFriendService().reqUpdateFriendPermission(userId, friendPermission, updateFriendPermissionCallback);
    }

    /**
     * One instance serves every reqFriendPermission call, so all replies, including the re-query
     * after an update, go to the same view method.
     */
    private IFriendCallback.FriendPermissionCallback friendPermissionCallback = new IFriendCallback.FriendPermissionCallback() {
        @Override
        public void callbackSucc(IFriendConfig.FriendPermission friendPermission) {
            Log.d(FriendPermissionPresenter.TAG, "reqFriendPermission callbackSucc: " + friendPermission);
            if (checkView()) {
                view.handleFriendPermission(friendPermission);
            }
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };

    /**
     * Success carries no permission value; the view is only told the update finished and must
     * query again to see the result.
     */
    private INotifyCallBack.CommonCallback updateFriendPermissionCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(FriendPermissionPresenter.TAG, "reqUpdateFriendPermission only callbackSucc: ");
            if (checkView()) {
                view.handleUpdateFriendPermission();
            }
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };
}
