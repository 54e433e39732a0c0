/*
 * Defines the presenter–view pair for the extra-info screen. The view asks the presenter for its
 * own user detail and gets back either that detail or user-change notices.
 */
package com.pelmerex.frienduikit.minetab.myinfo.extrainfo;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface ExtraInfoContract {
    interface Presenter extends BasePresenter {
        void reqSelfDetail();
    }

    interface View extends BaseView<Presenter> {
        void notifyUserChanged(UserChangedBean userChangedBean);
        void handleSelfDetail(IUserBasicBean userBasicBean);
    }
}
