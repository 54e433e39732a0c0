/*
 * Uses the same view and presenter pairing as LoginContract, except that the code request takes a
 * user name, country code, code type and valid date, and the view gets the code through
 * getIdentifyingCode.
 */
package com.elnovio.saas.login;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.EntUserInfo;

public interface LoginContract1 {

    interface View extends BaseView<Presenter> {

        void handleLogin(boolean performFullSync);

        void getIdentifyingCode(String code);

        void handleTransUserInfo(EntUserInfo info);

        void handleLogout();
    }

    interface Presenter extends BasePresenter {

        void reqLogin(String name, String pwd);

        void reqCodeLogin(String phoneNo, String msgCode);

        void reqGetCode(String userName, String countryCode, int getCodeType, String validDate);

        void reqTransUserInfo();

        void reqLogout();
    }

}
