/*
 * Applies the same request-to-callback relay as LoginPresenter, written against LoginContract1:
 * each req method forwards to the SDK auth service or transport service with a callback field that
 * reports to the view. Code requests go through reqGetCode with TransportService.PRODUCT_ID
 * prepended, and results arrive at getIdentifyingCode. The auth callbacks act only after
 * checkView() passes.
 */
package com.elnovio.saas.login;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.service.TransportService;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class LoginPresenter1 extends BaseAbsPresenter<LoginContract1.View> implements LoginContract1.Presenter {
    public static final String TAG = LoginPresenter.class.getSimpleName();


    public LoginPresenter1(LoginContract1.View presentView) {
        super(presentView);
    }

    @Override
    public void reqGetCode(String userName, String countryCode, int getCodeType, String validDate) {
        // Prepends TransportService.PRODUCT_ID to the caller's four arguments; the returned code
        // string reaches getIdentifyingCode.
        YueyunClient.getInstance().getAuthService().reqGetCode(TransportService.PRODUCT_ID,userName, countryCode, getCodeType, validDate, getCodeCallback);
    }

    @Override
    public void reqLogin(String name, String pwd) {
        // Password and code login share loginCallback, and both pass true for the two SDK flags.
        YueyunClient.getInstance().getAuthService().reqLogin(name, pwd, true, true, loginCallback);
    }

    @Override
    public void reqCodeLogin(String phoneNo, String msgCode) {
        YueyunClient.getInstance().getAuthService().reqCodeLogin(phoneNo, msgCode, true, true, loginCallback);
    }


    @Override
    public void reqTransUserInfo() {
       TransportManager.getTransportService().reqTransUserInfo(transUserInfoCallback);
    }

    @Override
    public void reqLogout() {
         YueyunClient.getInstance().getAuthService().reqLogout(logoutCallback);
    }


    private INotifyCallBack.CommonCallback loginCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            // On success only handleLogin(true) is called, with no completeRefresh. Failure
            // reports handleLogin(false), shows the error, then ends refresh.
            if (checkView()) {
                view.handleLogin(true);
            }
        }

        @Override
        public void callbackErr(int errno) {
            if (checkView()) {
                view.handleLogin(false);
                view.showError(errno);
                view.completeRefresh();
            }
        }
    };

    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String s) {
            // The returned code string goes to getIdentifyingCode before refresh ends; errors only
            // show the code and end refresh.
            if (checkView()) {
                view.getIdentifyingCode(s);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errno) {
            if (checkView()) {
                view.showError(errno);
                view.completeRefresh();
            }
        }
    };




    private ITransportNotifyCallback.TransUserInfoCallback transUserInfoCallback = new ITransportNotifyCallback.TransUserInfoCallback() {
        @Override
        public void callbackSucc(EntUserInfo entUserInfo) {
            view.handleTransUserInfo(entUserInfo);
            view.completeRefresh();
        }

        @Override
        public void callbackErr(int errno) {
            // On error the view first gets handleTransUserInfo(null), so its handler must accept a
            // null info, followed by the error code and the end of refresh.
            view.handleTransUserInfo(null);
            view.showError(errno);
            view.completeRefresh();
        }
    };

    private INotifyCallBack.CommonCallback logoutCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            // Success ends refresh and then calls handleLogout; an error shows the code and ends
            // refresh.
            if (checkView()) {
                view.completeRefresh();
                view.handleLogout();
            }
        }

        @Override
        public void callbackErr(int errno) {
            if(checkView()) {
                view.showError(errno);
                view.completeRefresh();
            }
        }
    };

}
