/*
 * Declares a contract whose presenter asks for the user's info or a logout. Its view receives
 * EntUserInfo, an int auto-login error code, the logout result and a kicked notice.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.EntUserInfo;

public interface DriverWaybillContract {

    interface Presenter extends BasePresenter {

        void reqSelfInfo2();

        void reqLogout();

    }

    interface View extends BaseView<Presenter> {

        void handleUserBasicInfo(EntUserInfo entUserInfo);

        void handleAutoLoginErr(int errCode);

        void handleLogout();

        void handleKickedNotify();

    }
}
