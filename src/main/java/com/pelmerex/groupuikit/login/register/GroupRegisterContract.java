/*
 * Defines the two sides of the registration screen: the view receives the registration result, a
 * verification code and whether a phone number is registered, and the presenter asks for each of
 * them.
 */
package com.pelmerex.groupuikit.login.register;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface GroupRegisterContract {
    interface View extends BaseView<Presenter> {
        void handleRegist(boolean regist);

        void getIdentifyingCode(String code);

        void handleCheckPhoneNum(boolean checkPhoneNum);
    }

    interface Presenter extends BasePresenter {
        void reqRegist(String phone, String pwd, String uname, String code, String inviterId);

        void reqGetCode(String phoneNum);

        void reqPhoneRegist(String phoneNum);
    }
}
