/*
 * Presenter for the password-reset screen: it turns the view's requests into SDK calls and maps
 * each asynchronous result back onto the view. Code requests go through FriendManager's service,
 * while password reset and registration checks go through YueyunClient's auth service, each with
 * its own callback field. Every callback first calls checkView() and returns without touching the
 * view when it is false; otherwise it reports the result and dismisses progress through
 * completeRefresh.
 */
package com.elnovio.saas.login;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.service.TransportService;
import com.dravivan.sdklib.module.friend.service.FriendManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class ModifyPwdPresenter extends BaseAbsPresenter<ModifyPwdContract.View> implements ModifyPwdContract.Presenter {
    public static final String TAG = ModifyPwdPresenter.class.getSimpleName();
    public ModifyPwdPresenter(ModifyPwdContract.View view) {
        super(view);
    }

    @Override
    public void reqGetCode(String mainVer, String subVer, int clientType, String phoneNum) {
        // Sends the number with TransportService.PRODUCT_ID; the reply arrives on getCodeCallback.
        FriendManager.getService().reqGetValidateCode(phoneNum, TransportService.PRODUCT_ID, getCodeCallback);
    }

    @Override
    public void reqGetBackPassword(String phoneNum,String identifyCode, String pwd) {
        YueyunClient.getInstance().getAuthService().reqGetBackPassword(phoneNum, identifyCode, pwd, getbackPwdcallback);
    }

    @Override
    public void reqPhoneRegist(String phone) {
        YueyunClient.getInstance().getAuthService().reqCheckPhoneNumRegist(phone, checkPhoneCallback);
    }

    private INotifyCallBack.CommonCallback getbackPwdcallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(!checkView()){
                return;
            }
            // handleModifyPwd runs before completeRefresh, so on success the screen is told to
            // finish before progress is dismissed.
            view.handleModifyPwd(true);
            view.completeRefresh();
        }

        @Override
        public void callbackErr(int errCode) {
            if(!checkView()){
                return;
            }
            view.handleModifyPwd(false);
            view.showError(errCode);
            view.completeRefresh();
        }
    };

    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String code) {
            if(!checkView()){
                return;
            }
            // The returned code goes to the view, which keeps it for its local comparison.
            view.getIdentifyingCode(code);
            view.completeRefresh();
        }

        @Override
        public void callbackErr(int errCode) {
            if(!checkView()){
                return;
            }
            view.showError(errCode);
            view.completeRefresh();
        }
    };

    private INotifyCallBack.CommonCallback checkPhoneCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(!checkView()){
                return;
            }
            // A successful check is reported to the view as not registered, after progress is
            // dismissed.
            view.completeRefresh();
            view.registedGetCode(false);
        }

        @Override
        public void callbackErr(int errCode) {
            if(!checkView()){
                return;
            }
            // Error code 12 is taken as registered and any other code as not registered. Only the
            // unregistered case dismisses progress here; the registered case goes on to request a
            // code, and that request's callback dismisses it.
            boolean registed = false;
            if(errCode == 12) {
                registed = true;
            }
            if(!registed) {
                view.completeRefresh();
            }
            view.registedGetCode(registed);
        }
    };
}
