/*
 * Declares the settings screen's logout exchange: the presenter sends the request, and the view
 * handles a successful logout.
 */
package com.elnovio.saas.friend.personalsettings;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface PersonalSettingsContract {
    interface View extends BaseView<Presenter> {
        void  handleLogout();
    }

    interface Presenter extends BasePresenter {
        void reqLogout();
    }

}
