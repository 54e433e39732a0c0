/*
 * Contract for the "mine" tab. The presenter loads the signed-in user's details, reports the
 * user's own id and logs out. The view receives the loaded profile, user-change notifications and
 * the logout completion.
 */
package com.pelmerex.circleuikit.minetab;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface CircleMineContract {
    interface View extends BaseView<Presenter> {
        void handleSelfInfo(IUserBasicBean userEntity);

        void handleUserChanged(UserChangedBean userChangedBean);

        void handleLogout();
    }

    interface Presenter extends BasePresenter {
        void reqSelfDetail();

        String getSelfId();

        void reqLogout();
    }
}
