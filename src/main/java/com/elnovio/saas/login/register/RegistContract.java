/*
 * Pairs the registration screen with its presenter: the presenter checks whether a phone is
 * registered, requests a verification code and submits the registration, and the view receives
 * each result through a matching callback.
 */
package com.elnovio.saas.login.register;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface RegistContract {

    interface View extends BaseView<Presenter> {
        void getIdentifyingCode(String code);
        void handleCheckPhoneNum(boolean isExist);
        void handleRegist(boolean success);

    }

    interface Presenter extends BasePresenter {
        void reqGetCode(String cellphone);
        void reqPhoneRegist(String cellPhone);
        void reqRegist(String cellPhone, String pwd,String userName, String identifyNum, String code);
    }
}
