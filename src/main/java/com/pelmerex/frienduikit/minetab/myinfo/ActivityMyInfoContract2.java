/*
 * Declares the two sides of the profile screen's MVP pairing: the view receives profile loads,
 * avatar-change success and user-change notifications, while the presenter supplies the self id
 * and starts avatar and detail requests.
 */
package com.pelmerex.frienduikit.minetab.myinfo;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface ActivityMyInfoContract2 {
    interface View extends BaseView<ActivityMyInfoContract2.Presenter> {

        void handleModifyHeadView();

        void handleSelfInfo(IUserBasicBean userEntity);

        void handleUserChanged(UserChangedBean bean);

    }

    interface Presenter extends BasePresenter {


        String getSelfId();

        void reqModifyHeadView(String path);

        void reqSelfDetail();
    }
}
