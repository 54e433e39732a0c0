/*
 * Drives the phone registration flow for a view: it sends three requests (phone check, SMS code,
 * register) through the shared YueyunClient auth service and answers each through a callback held
 * in a field. Every callback first calls checkView() and touches the view only when that passes.
 * Results go to the view's handle methods and completeRefresh(), which the activity uses to close
 * its progress dialog.
 */
package com.elnovio.saas.login.register;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class RegistPresenter extends BaseAbsPresenter<RegistContract.View> implements RegistContract.Presenter{

    public static final String TAG = RegistPresenter.class.getSimpleName();

    public RegistPresenter(RegistContract.View view) {
        super(view);
    }

    @Override
    public void reqGetCode(String phone) {
        // The code string the SDK returns in getCodeCallback is handed to the view, which compares
        // it with what the user types.
        YueyunClient.getInstance().getAuthService().reqGetCode2(phone,getCodeCallback);
    }

    @Override
    public void reqRegist(String phone, String password,String name, String code,String msn) {
        // The SDK call takes its arguments in the order phone, password, code, name, msn, which
        // differs from this method's own parameter order.
        YueyunClient.getInstance().getAuthService().reqRegist2(phone,password,code,name,msn,registCallback);
    }

    @Override
    public void reqPhoneRegist(String cellPhone) {
        YueyunClient.getInstance().getAuthService().reqCheckPhoneNumRegist(cellPhone,checkPhoneCallback);
    }

    /**
     * On success the returned code goes to the view and the progress is closed; on error the error
     * code is shown and the progress is closed too.
     */
    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String s) {
            if (checkView()){
                view.getIdentifyingCode(s);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()){
                view.showError(errCode);
                view.completeRefresh();
            }
         }
    };


    /**
     * The view gets handleRegist(true or false), and on error also the error toast, and
     * completeRefresh closes the progress in both cases.
     */
    private INotifyCallBack.CommonCallback registCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()){
                view.handleRegist(true);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()){
                view.handleRegist(false);
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    /**
     * Success means the phone is free, so the view goes on to request a code; completeRefresh is
     * not called here, and the progress stays open until the code callback closes it.
     */
    private INotifyCallBack.CommonCallback checkPhoneCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()){
                view.handleCheckPhoneNum(false);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()){
                // Only error code 12 counts as already registered and closes the progress; any
                // other error reports false, which makes the view request a code as if the number
                // were free.
                boolean isRegist = errCode == 12;
                if ( isRegist){
                    view.completeRefresh();
                }
                view.handleCheckPhoneNum(isRegist); //手机号已存在
            }
        }
    };
}
