/*
 * Defines what the profile page view and its presenter exchange: the presenter fetches the self
 * detail and the transport user info and supplies the self id, while the view receives the
 * profile, user-change and user-info results.
 */
package com.elnovio.saas.minetab;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface SaasMineContract {

    interface View extends BaseView<Presenter> {
        void handleSelfInfo(IUserBasicBean userEntity);
        void handleUserChanged(UserChangedBean userList);
        void handleUserInfo(EntUserInfo userInfo);
    }

    interface Presenter extends BasePresenter {
        void reqSelfDetail();
        String getSelfId();
        void getUserInfo();
    }

}
