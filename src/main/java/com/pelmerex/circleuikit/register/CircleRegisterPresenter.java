/*
 * Presenter for phone registration that calls the Yueyun auth service and relays each callback to
 * the view while checkView passes. Registration is checked first: a phone number found
 * unregistered leads the view to request a code. The returned code is stored by the view and
 * checked locally before reqRegist is sent. Code and registration callbacks always end with
 * completeRefresh. The phone check does so only when the number is reported as registered.
 */
package com.pelmerex.circleuikit.register;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class CircleRegisterPresenter extends BaseAbsPresenter<CircleRegisterContract.View> implements CircleRegisterContract.Presenter {

    public static final String TAG = CircleRegisterPresenter.class.getSimpleName();

    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String code) {
            if (checkView()) {
                view.getIdentifyingCode(code);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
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
        public void callbackErr(int i) {
            // handleRegist(false) runs before the error toast; the view does nothing on false, so
            // the toast is the only feedback.
            if (checkView()) {
                view.handleRegist(false);
                view.showError(i);
                view.completeRefresh();
            }
        }
    };


    private INotifyCallBack.CommonCallback checkPhoneCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            // Success of the check means the number is free, so handleCheckPhoneNum(false) tells
            // the view to go on and request a code.
            if (checkView()) {
                view.handleCheckPhoneNum(false);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                // Only error code 12 counts as "registered". Any other error reaches the view as
                // false, so it still requests a code. Progress is left up in that case, and the
                // code callback dismisses it later.
                boolean registered = i == 12;
                if (registered) {
                    view.completeRefresh();
                }
                view.handleCheckPhoneNum(registered);
            }
        }
    };


    public CircleRegisterPresenter(CircleRegisterContract.View view) {
        super(view);
    }

    @Override
    public void reqGetCode(String phoneNumber) {
        YueyunClient.getInstance().getAuthService().reqGetCode2(phoneNumber, getCodeCallback);
    }

    @Override
    public void reqRegist(String phoneNumber, String password, String nickName, String code, String picPath) {
        // Passes code before nickName, unlike the order of this method's own parameters.
        YueyunClient.getInstance().getAuthService().reqRegist2(phoneNumber, password, code, nickName, picPath, registCallback);
    }

    @Override
    public void reqPhoneRegist(String phoneNumber) {
        YueyunClient.getInstance().getAuthService().reqCheckPhoneNumRegist(phoneNumber, checkPhoneCallback);
    }
}
