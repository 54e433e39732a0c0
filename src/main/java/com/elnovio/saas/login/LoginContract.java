/*
 * Pairs a login view with its presenter: the presenter's req and get methods start login, code,
 * user-info and logout requests, and the view's handle methods receive each result.
 */
package com.elnovio.saas.login;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.EntUserInfo;

public interface LoginContract {

    interface View extends BaseView<Presenter> {

        void handleLogin(boolean performFullSync);

        void handleGetLoginCode(String code);

        void handleTransUserInfo(EntUserInfo info);

        void handleLogout();
    }

    interface Presenter extends BasePresenter {

        void reqLogin(String name, String pwd);

        void reqCodeLogin(String phoneNo, String msgCode);

        void getLoginCode(String phoneNo);

        void reqTransUserInfo();

        void reqLogout();
    }

}
