/*
 * Forwards login and code requests to the auth service and routes the asynchronous results back to
 * the view. Both login calls share one callback, which dismisses progress and reports the outcome.
 * Code requests use a separate callback. Every callback touches the view only when checkView
 * passes.
 */
package com.pelmerex.circleuikit.login;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class CircleLoginPresenter extends BaseAbsPresenter<CircleLoginContract.View> implements CircleLoginContract.Presenter {

    /**
     * On success, progress is dismissed before handleLogin(true) so the dialog is closed before
     * the screen navigates away; on error, the view gets handleLogin(false), then the error toast,
     * then the dismissal.
     */
    private INotifyCallBack.CommonCallback loginCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleLogin(true);
            }
        }

        @Override
        public void callbackErr(int error) {
            if (checkView()) {
                view.handleLogin(false);
                view.showError(error);
                view.completeRefresh();
            }
        }
    };

    /**
     * The success value is handed to handleGetLoginCode unchanged; completeRefresh is still called
     * even though neither login screen shows progress before requesting a code.
     */
    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String imageUrl) {
            if (checkView()) {
                view.handleGetLoginCode(imageUrl);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if(checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    public CircleLoginPresenter(CircleLoginContract.View view) {
        super(view);
    }

    @Override
    public void reqLogin(String account, String pwd) {
        // Both login calls pass the same two true flags and the shared loginCallback, so they
        // differ only in sending a password or a code.
        YueyunClient.getInstance().getAuthService().reqLogin(account, pwd, true, true, loginCallback);
    }

    @Override
    public void reqCodeLogin(String account, String code) {
        YueyunClient.getInstance().getAuthService().reqCodeLogin(account, code, true, true, loginCallback);
    }

    @Override
    public void getLoginCode(String phone) {
        YueyunClient.getInstance().getAuthService().reqGetCode2(phone, getCodeCallback);
    }
}
