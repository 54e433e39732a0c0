/*
 * Pairs a login presenter, which starts password login, code login and code requests, with a view
 * that receives the login outcome and the code-sent notice.
 */
package com.pelmerex.frienduikit.login;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface FriendLoginContract {

    interface Presenter extends BasePresenter {
        void reqLogin(String username, String password);

        void reqCodeLogin(String phone, String code);

        void getLoginCode(String phone);
    }

    interface View extends BaseView<FriendLoginContract.Presenter> {

        void handleLogin(boolean logined);

        void handleGetLoginCode(String phone);
    }
}
