/*
 * Pairs the settings presenter, which sends the logout request, with the view that acts once
 * logout succeeds.
 */
package com.pelmerex.frienduikit.minetab.personalsettings;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

/**
 * 个人设置
 */
public interface PersonalSettingsContract {

    interface Presenter extends BasePresenter {

        /**
         * 注销
         */
        void reqLogout();
    }

    interface View extends BaseView<Presenter> {

        /**
         * 注销结果操作
         */
        void handleLogout();
    }
}
