/*
 * Handles session-level events for the driver waybill screen. initNotify builds listeners for
 * being kicked and for auto-login errors. registNotify adds them to the YueyunClient auth service
 * and unRegistNotify removes them. Logout goes to the same auth service through a shared callback,
 * and reqSelfInfo2 fetches the enterprise user's basic info from the transport service. Every
 * result reaches the view only when checkView() passes.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.saas.saasui.driver.contract.DriverWaybillContract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class DriverWaybillPresenter extends BaseAbsPresenter<DriverWaybillContract.View> implements DriverWaybillContract.Presenter {

    public static final String TAG = DriverWaybillPresenter.class.getSimpleName();
    /**
     * Both auth listeners stay null until initNotify runs. registNotify and unRegistNotify pass
     * these same instances to the auth service.
     */
    private IAuthCallback.KickedNotify kickedNotify;
    private IAuthCallback.LoginErrorNotify loginErrNotify;

    public DriverWaybillPresenter(DriverWaybillContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        kickedNotify = new IAuthCallback.KickedNotify() {
            @Override
            public void notifyKicked() {
                if (checkView()) {
                    view.handleKickedNotify();
                }
            }
        };
        loginErrNotify = new IAuthCallback.LoginErrorNotify() {
            @Override
            public void notifyLoginError(int errCode) {
                if (checkView()) {
                    view.handleAutoLoginErr(errCode);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // The login-error listener is registered before the kicked listener, and unRegistNotify
        // removes them in that same order.
        YueyunClient.getInstance().getAuthService().registLoginErrorNotify(loginErrNotify);

        YueyunClient.getInstance().getAuthService().registKickedNotify(kickedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getAuthService().unregistLoginErrorNotify(loginErrNotify);
        YueyunClient.getInstance().getAuthService().unregistKickedNotify(kickedNotify);

    }

    @Override
    public void reqLogout() {
        // logoutCallback is a field initializer, so it already exists when the presenter is
        // constructed and before any reqLogout call.
        YueyunClient.getInstance().getAuthService().reqLogout(logoutCallback);
    }

    @Override
    public void reqSelfInfo2() {
        // On success the view ends its refresh and then receives the EntUserInfo through
        // handleUserBasicInfo. On failure it ends the refresh and shows the error code.
        TransportManager.getTransportService().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo info) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleUserBasicInfo(info);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    /**
     * Reused for every logout request. Success ends the refresh and then calls handleLogout, and
     * failure ends it and shows the error code.
     */
    private INotifyCallBack.CommonCallback logoutCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleLogout();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };
}
