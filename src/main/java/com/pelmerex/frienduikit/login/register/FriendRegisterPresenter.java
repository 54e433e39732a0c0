/*
 * Forwards each registration request from the view to the auth service of the shared YueyunClient
 * and sends every asynchronous reply back to the view. The three callback objects are fields that
 * every call reuses, and each touches the view only when checkView() returns true. Both outcomes
 * of the code and registration requests end the view's progress through completeRefresh. The phone
 * check does this only for an already registered number and leaves the other case to the view.
 */
package com.pelmerex.frienduikit.login.register;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

/**
 * <P>Title:注册</P>
 */
public class FriendRegisterPresenter extends BaseAbsPresenter<FriendRegisterContract.View> implements FriendRegisterContract.Presenter {

    public static final String TAG = FriendRegisterPresenter.class.getSimpleName();

    public FriendRegisterPresenter(FriendRegisterContract.View view) {
        super(view);
    }

    @Override
    public void reqGetCode(String phoneNum) {
        // The returned code goes to the view, which compares it locally with the typed code before
        // registering.
        YueyunClient.getInstance().getAuthService().reqGetCode2(phoneNum, getCodeCallback);
    }

    @Override
    public void reqRegist(String phoneNum, String password, String userName, String code, String invite) {
        // The service takes the code before userName, so the arguments are reordered relative to
        // this method's own signature.
        YueyunClient.getInstance().getAuthService().reqRegist2(phoneNum, password, code, userName, invite, registCallback);
    }

    @Override
    public void reqPhoneRegist(String phoneNum) {
        // The reply arrives on checkPhoneCallback, which turns it into a registered flag.
        YueyunClient.getInstance().getAuthService().reqCheckPhoneNumRegist(phoneNum, checkPhoneCallback);
    }

    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String code) {
            if(checkView()){
                view.getIdentifyingCode(code);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if(checkView()){
                view.showError(errCode);
                view.completeRefresh();
            }
        }

    };

    private INotifyCallBack.CommonCallback registCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleRegist(true);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if(checkView()){
                // The view ignores false, so a failed registration shows up to the user only as
                // the error toast and the dismissed progress.
                view.handleRegist(false);
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    /**
     * Maps the check reply to a registered flag. Success yields false, error 12 yields true, and
     * any other error code also yields false.
     */
    private INotifyCallBack.CommonCallback checkPhoneCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleCheckPhoneNum(false);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                // error code 12 means the phone number is already registered
                boolean tag = errCode==12;
                // Progress is dismissed here only for a registered number. In the false case the
                // view goes on to request a code, and that request's callback dismisses progress.
                if (tag){
                    view.completeRefresh();
                }
                view.handleCheckPhoneNum(tag);
            }
        }
    };
}
