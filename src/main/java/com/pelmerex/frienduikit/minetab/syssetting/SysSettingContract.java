/*
 * Defines how the system settings screen and its presenter talk: the view asks the presenter for
 * logout, auto-login, permission and local alert settings, and the presenter reports each finished
 * request back through one of the view's handle methods.
 */
package com.pelmerex.frienduikit.minetab.syssetting;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.ISelfPermissionSettings;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

public interface SysSettingContract {

    interface View extends BaseView<Presenter> {
        void handleLogout();
        void handleSelfPermission(ISelfPermissionSettings selfPermissionSettings);
        void handleSetFriendCheck();
        void handleSetStrangersVisible();
        void handleSetCircleTime();
    }

    interface Presenter extends BasePresenter {

        String getSelfId();

        /**
         * Completion arrives later through View.handleLogout.
         */
        void reqLogout();

        boolean canAutoLogin();

        void setAutoLogin(boolean autoLogin);

        /**
         * Asynchronous; the settings arrive later through View.handleSelfPermission.
         */
        void reqSelfPermissionSettings(String userId);

        void reqUpdateFriendChecking(boolean needFriendChecking);

        void reqUpdateStrangersVisible(boolean strangersVisible);

        void reqUpdateCircleVisibleTime(IFriendConfig.CircleVisibleTime circleVisibleTime);

        boolean getRingtoneMode();

        boolean getVibrationMode();

        void setRingtoneMode(boolean ringtoneMode);

        void setVibrationMode(boolean vibrationMode);
    }
}
