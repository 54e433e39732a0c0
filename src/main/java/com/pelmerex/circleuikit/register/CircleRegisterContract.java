/*
 * Contract for phone registration. The view reacts to a verification code being sent, the
 * registration result and whether a phone number is already registered. The presenter issues these
 * three requests.
 */
package com.pelmerex.circleuikit.register;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface CircleRegisterContract {
    interface View  extends BaseView<Presenter>{
        void getIdentifyingCode(String responseCode);
        void handleRegist(boolean isSuccess);
        void handleCheckPhoneNum(boolean registered);
    }

    interface Presenter extends BasePresenter {
        void reqGetCode(String phoneNumber);
        void reqRegist(String phoneNumber, String password, String nickName, String code, String picPath);
        void reqPhoneRegist(String phoneNumber);
    }
}
