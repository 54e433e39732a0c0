/*
 * Pairs the login screens' view callbacks with the presenter requests for password login, SMS code
 * login and fetching an SMS code.
 */
package com.pelmerex.groupuikit.login;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface GroupLoginContract {

    interface View extends BaseView<Presenter> {

        void handleLogin(boolean success);

        void handleGetLoginCode(String code);

    }

    interface Presenter extends BasePresenter {

        void reqLogin(String account, String password);

        void reqCodeLogin(String account, String code);

        void getLoginCode(String account);

    }
}
