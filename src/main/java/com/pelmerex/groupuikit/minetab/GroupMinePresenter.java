/*
 * Loads the own profile, logs out, and passes profile changes to the "mine" tab through the
 * YueyunClient singleton. The change listener is built in initNotify and then added and removed
 * with the friend service in registNotify and unRegistNotify. So initNotify has to run before the
 * other two, or a null listener would be passed. Each callback checks checkView() before it
 * touches the view, so a result after the view is gone is dropped.
 */
package com.pelmerex.groupuikit.minetab;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class GroupMinePresenter extends BaseAbsPresenter<GroupMineContract.View> implements GroupMineContract.Presenter {
    public static final String TAG = GroupMinePresenter.class.getSimpleName();
    /**
     * Created in initNotify, and the same instance is registered and unregistered so the service
     * can match it.
     */
    private IFriendCallback.UserChangeNotify userChangeNotify;

    /**
     * Calls super first so the base class's own notify setup still runs, then builds the listener.
     */
    @Override
    protected void initNotify() {
        super.initNotify();
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean changedBean) {
                Log.d(TAG, "notifyUserChanged: " + changedBean);
                if (checkView()) {
                    view.handleUserChanged(changedBean);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
    }

    public GroupMinePresenter(GroupMineContract.View view) {
        super(view);
    }

    @Override
    public void reqSelfDetail() {
        // The reply goes to selfInfoCallback, which updates the view and dismisses any progress
        // dialog on both success and failure.
        YueyunClient.getInstance().getFriendService().reqSelfDetail(selfInfoCallback);
    }

    @Override
    public String getSelfId() {
        return YueyunClient.getInstance().getSelfId();
    }

    @Override
    public void reqLogout() {
        // Ends in logoutCallback. Only success calls handleLogout, and a failure shows the error
        // and leaves the user on the screen.
        YueyunClient.getInstance().getAuthService().reqLogout(logoutCallback);
    }


    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean deatilBean) {
            if (checkView()) {
                view.handleSelfInfo(deatilBean);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    private INotifyCallBack.CommonCallback logoutCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "callbackSucc: ");
            if (checkView()) {
                // The progress dialog is dismissed before handleLogout leaves the account.
                view.completeRefresh();
                view.handleLogout();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };
}
