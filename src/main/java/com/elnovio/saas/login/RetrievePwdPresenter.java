/*
 * Forwards the screen's three requests to the SDK auth service and turns each asynchronous answer
 * into view calls. Each callback acts only when checkView passes. The registration check reads one
 * specific error code as "registered", so the view can go on to request a code.
 */
package com.elnovio.saas.login;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.service.TransportService;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class RetrievePwdPresenter extends BaseAbsPresenter<RetrievePwdContract.View> implements RetrievePwdContract.Presenter {
    public static final String TAG = RetrievePwdPresenter.class.getSimpleName();

    public RetrievePwdPresenter(RetrievePwdContract.View view) {
        super(view);
    }

    @Override
    public void reqGetCode(String mainVer, String subVer, int clientType, String account) {
        // The product id is passed as a string here but parsed to an int for the reset request
        // below.
        YueyunClient.getInstance().getAuthService()
                .reqGetCode(TransportService.PRODUCT_ID, mainVer, subVer, clientType, account, getCodeCallback);
    }

    @Override
    public void reqGetBackPassword(String account, String authCode, String pwd) {

        YueyunClient.getInstance().getAuthService()
                .reqGetBackPassword(Integer.parseInt(TransportService.PRODUCT_ID),  account,  authCode,  pwd, getbackPwdcallback);
    }

    @Override
    public void reqPhoneRegist(String phoneNum) {
        YueyunClient.getInstance().getAuthService()
                .reqCheckPhoneNumRegist(phoneNum, checkPhoneCallback);
    }

    /**
     * Success reports true, then dismisses progress. Failure reports false, shows the error code
     * and dismisses progress, so the view's pending flag is cleared on both paths.
     */
    private INotifyCallBack.CommonCallback getbackPwdcallback = new INotifyCallBack.CommonCallback(){

        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleModifyPwd(true);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errcode) {
            if (checkView()) {
                view.handleModifyPwd(false);
                view.showError(errcode);
                view.completeRefresh();
            }
        }
    };
    /**
     * On success the code goes to the view, which stores it and starts the countdown; on error
     * only the error is shown.
     */
    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback(){

        @Override
        public void callbackSucc(final String identifyingCode) {
            if (checkView()) {
                view.getIdentifyingCode(identifyingCode);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errcode) {
            if (checkView()) {
                view.showError(errcode);
                view.completeRefresh();
            }
        }
    };

    // error code 12 means the number is already registered
    private INotifyCallBack.CommonCallback checkPhoneCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackErr(int i) {
            if(checkView()){
                // Any other error code means the number cannot be reset. Progress is dismissed
                // only in that case, because for a registered number the view at once sends the
                // code request, whose callback dismisses it.
                boolean isRegisted = i==12;
                if(!isRegisted){
                    view.completeRefresh();
                }
                view.registedGetCode(isRegisted);
            }

        }

        @Override
        public void callbackSucc() {
            // A success answer is treated as not registered, so the view shows its not-registered
            // tip.
            if(checkView()){
                view.completeRefresh();
                view.registedGetCode(false);
            }
        }
    };

}
