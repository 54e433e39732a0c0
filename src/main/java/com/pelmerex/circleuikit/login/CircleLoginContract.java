/*
 * Declares the login view/presenter pair shared by both login screens: the presenter starts
 * password login, code login and code requests, and the view receives the login outcome and the
 * code-sent signal.
 */
package com.pelmerex.circleuikit.login;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface CircleLoginContract {
    interface View extends BaseView<Presenter> {
        void handleLogin(boolean success);
        void handleGetLoginCode(String error);
    }

    interface Presenter extends BasePresenter {
        void reqLogin(String phone, String pwd);
        void reqCodeLogin(String phone, String code);
        void getLoginCode(String phone);
    }
}
