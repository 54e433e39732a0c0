/*
 * Presenter for the "mine" tab that forwards requests to the Yueyun client's friend and auth
 * services. It relays each SDK result to the view only while checkView passes. Self-detail and
 * logout results also call completeRefresh, which ends the fragment's progress indicator. The
 * user-change listener is built in initNotify and registered and unregistered in the matching
 * hooks. registNotify and unRegistNotify use that same field, so initNotify must run before them.
 */
package com.pelmerex.circleuikit.minetab;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class CircleMinePresenter extends BaseAbsPresenter<CircleMineContract.View> implements CircleMineContract.Presenter {

    public static final String TAG = CircleMinePresenter.class.getSimpleName();

    /**
     * Handles success and error alike by delivering the result and then calling completeRefresh,
     * so the progress indicator never stays up after a reply.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean basicBean) {
            if (checkView()) {
                view.handleSelfInfo(basicBean);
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
    private IFriendCallback.UserChangeNotify userChangeNotify;
    /**
     * On success, progress is dismissed before the view runs handleLogout, which exits the
     * account.
     */
    private INotifyCallBack.CommonCallback logoutCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "callbackSucc: ");
            if (checkView()){
                view.completeRefresh();
                view.handleLogout();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()){
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

    @Override
    protected void initNotify() {
        super.initNotify();
        // Built here, not at field declaration, so the instance passed to register and unregister
        // is the same one.
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                Log.d(TAG, "notifyUserChanged: " + userChangedBean);
                if (checkView()) {
                    view.handleUserChanged(userChangedBean);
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

    public CircleMinePresenter(CircleMineContract.View view) {
        super(view);
    }


    @Override
    public void reqSelfDetail() {
        YueyunClient.getInstance().getFriendService().reqSelfDetail(selfInfoCallback);
    }

    @Override
    public String getSelfId() {
        return YueyunClient.getInstance().getSelfId();
    }

    @Override
    public void reqLogout() {
        YueyunClient.getInstance().getAuthService().reqLogout(logoutCallback);
    }
}
