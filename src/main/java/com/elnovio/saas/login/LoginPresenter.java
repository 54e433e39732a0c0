/*
 * Forwards each view request to the SDK auth service or the transport service, passing one of four
 * callback fields that report back to the view. Password and code login share loginCallback, so
 * both end the same way. The auth callbacks act only when checkView() passes, then pair a handle
 * call or showError with completeRefresh to end the view's refresh state.
 */
package com.elnovio.saas.login;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.TransportManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class LoginPresenter extends BaseAbsPresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View presentView) {
        super(presentView);
    }

    @Override
    public void reqLogin(String name, String pwd) {
        // Both login requests pass true for the two SDK flags and report through the shared
        // loginCallback.
        YueyunClient.getInstance().getAuthService().reqLogin(name, pwd, true, true, loginCallback);
    }

    @Override
    public void reqCodeLogin(String phoneNo, String msgCode) {
        YueyunClient.getInstance().getAuthService().reqCodeLogin(phoneNo, msgCode, true, true, loginCallback);
    }

    @Override
    public void getLoginCode(String phoneNo) {
        // Uses reqGetCode2 with only the phone number; the returned code string goes to
        // handleGetLoginCode.
        YueyunClient.getInstance().getAuthService().reqGetCode2(phoneNo, getCodeCallback);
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
            // Success ends refresh and then reports handleLogin(true); failure reports
            // handleLogin(false) before the error is shown.
            if (checkView()) {
                view.completeRefresh();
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
            if (checkView()) {
                view.handleGetLoginCode(s);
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


    private INotifyCallBack.CommonCallback logoutCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            // On success refresh ends before handleLogout is called; on error only the code is
            // shown and refresh ends.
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

    private ITransportNotifyCallback.TransUserInfoCallback transUserInfoCallback = new ITransportNotifyCallback.TransUserInfoCallback() {
        @Override
        public void callbackSucc(EntUserInfo entUserInfo) {
            // Passes the fetched EntUserInfo to the view and ends refresh; errors show the code
            // and also end refresh.
            view.handleTransUserInfo(entUserInfo);
            view.completeRefresh();
        }

        @Override
        public void callbackErr(int errno) {
            view.showError(errno);
            view.completeRefresh();
        }
    };


}
