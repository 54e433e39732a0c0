/*
 * Forwards each password-recovery request from the view to the auth service of the shared
 * YueyunClient and sends every asynchronous reply back to the view. The three callback objects are
 * fields that every call reuses, and each touches the view only when checkView() returns true.
 * Both outcomes of the code and reset requests end the view's progress through completeRefresh.
 * The phone check does this only for a registered number and leaves the other case to the view.
 */
package com.pelmerex.frienduikit.login.findpwd;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

/**
 * <P>Title:找回密码</P>
 */
public class FriendFindPwdPresenter extends BaseAbsPresenter<FriendFindPwdContract.View> implements FriendFindPwdContract.Presenter {

    public static final String TAG = FriendFindPwdPresenter.class.getSimpleName();

    public FriendFindPwdPresenter(FriendFindPwdContract.View view) {
        super(view);
    }

    @Override
    public void reqGetCode(String phoneNum) {
        // The returned code goes to the view, which compares it locally with what the user types.
        // It is not checked here.
        YueyunClient.getInstance().getAuthService().reqGetCode2(phoneNum, getCodeCallback);
    }

    @Override
    public void reqGetBackPassword(String phoneNum, String code, String newPassword) {
        // The reply arrives on findPwdCallback, which reports success or failure through
        // handleFindPwd.
        YueyunClient.getInstance().getAuthService().reqGetBackPassword(phoneNum, code, newPassword, findPwdCallback);
    }

    @Override
    public void reqPhoneRegist(String phoneNum) {
        // The service reply is turned into a registered flag by checkPhoneCallback below.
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

    private INotifyCallBack.CommonCallback findPwdCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleFindPwd(true);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if(checkView()){
                // The view ignores false, so a failed reset shows up to the user only as the error
                // toast and the dismissed progress.
                view.handleFindPwd(false);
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
                // view decides whether to dismiss it or continue with a code request.
                if (tag){
                    view.completeRefresh();
                }
                view.handleCheckPhoneNum(tag);
            }
        }
    };
}
