/*
 * Defines the contract between the privacy screen and its presenter: the presenter issues load and
 * update requests, and the view receives the loaded settings or a bare success notice for each
 * update.
 */
package com.pelmerex.frienduikit.minetab.personalsettings.privacy;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.ISelfPermissionSettings;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

public interface PrivacyContract {
    /**
     * Besides these, the view also gets completeRefresh and showError from the presenter on
     * failures.
     */
    interface View extends BaseView<Presenter> {
        void handleSelfPermission(ISelfPermissionSettings result);

        void handleSetFriendCheck();

        void handleSetStrangersVisible();

        void handleSetCircleTime();
    }

    interface Presenter extends BasePresenter {
        /**
         * connectId names whose settings to load; the privacy screen passes the current user's own
         * id.
         */
        void reqSelfPermissionSettings(String connectId);

        void reqUpdateFriendChecking(boolean needCheck);

        void reqUpdateStrangersVisible(boolean strangersVisible);

        void reqUpdateCircleVisibleTime(IFriendConfig.CircleVisibleTime circleVisibleTime);
    }
}
