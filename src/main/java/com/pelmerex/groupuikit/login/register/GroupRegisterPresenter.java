/*
 * Passes the registration screen's requests to the auth service of the YueyunClient singleton and
 * sends each asynchronous result back to the view. Each of the three callbacks is stored in a
 * field and first checks checkView(), so a result that arrives after the view is gone is dropped.
 * The usual order is: check the phone number, then request a code if the number is free, then
 * register. The view's progress dialog is dismissed through completeRefresh when each step ends.
 */
package com.pelmerex.groupuikit.login.register;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class GroupRegisterPresenter extends BaseAbsPresenter<GroupRegisterContract.View> implements GroupRegisterContract.Presenter {
    public static final String TAG = GroupRegisterPresenter.class.getSimpleName();

    public GroupRegisterPresenter(GroupRegisterContract.View view) {
        super(view);
    }

    @Override
    public void reqRegist(String phone, String pwd, String uname, String code, String inviterId) {
        // The service call takes the code before the user name, so the arguments are not in the
        // same order as this method's parameters.
        YueyunClient.getInstance().getAuthService().reqRegist2(phone, pwd, code, uname, inviterId, registCallback);
    }

    @Override
    public void reqGetCode(String phoneNum) {
        YueyunClient.getInstance().getAuthService().reqGetCode2(phoneNum, getCodeCallback);
    }

    @Override
    public void reqPhoneRegist(String phoneNum) {
        YueyunClient.getInstance().getAuthService().reqCheckPhoneNumRegist(phoneNum, checkPhoneCallback);
    }

    /********内部回调*******/

    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String s) {
            if (checkView()) {
                view.getIdentifyingCode(s);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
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
            if (checkView()) {
                view.handleRegist(false);
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    private INotifyCallBack.CommonCallback checkPhoneCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                // A successful check means the number is not registered yet, so false is passed
                // on. The progress dialog stays up because the view goes on to request a code, and
                // the code callback dismisses it.
                view.handleCheckPhoneNum(false);//失败才算成功
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                // Only error code 12 counts as already registered, and only then is the dialog
                // dismissed here. Any other code passes false, so the view goes on to request a
                // code and getCodeCallback later dismisses the dialog.
                boolean regist = errCode == 12;
                if (regist) {
                    view.completeRefresh();
                }
                view.handleCheckPhoneNum(regist);//手机号码已经注册
            }
        }
    };
}
