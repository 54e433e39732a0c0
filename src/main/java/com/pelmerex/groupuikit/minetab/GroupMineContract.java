/*
 * Defines the two sides of the "mine" tab: the view shows the user's own profile, profile changes
 * and logout, and the presenter loads the profile, gives the own user id and logs out.
 */
package com.pelmerex.groupuikit.minetab;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface GroupMineContract {
    interface View extends BaseView<Presenter> {
        void handleSelfInfo(IUserBasicBean deatilBean);

        void handleUserChanged(UserChangedBean changedBean);

        void handleLogout();
    }

    interface Presenter extends BasePresenter {
        void reqSelfDetail();

        String getSelfId();

        void reqLogout();
    }
}
