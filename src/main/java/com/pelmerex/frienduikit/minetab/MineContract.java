/*
 * Pairs the personal-center presenter and view: the view asks the presenter for the user's own
 * details and the current self ID, and receives results and user-change notices.
 */
package com.pelmerex.frienduikit.minetab;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface MineContract {

    interface Presenter extends BasePresenter {
        // 拉去个人详情
        void reqSelfDetail();

        String getSelfId();
    }

    interface View extends BaseView<MineContract.Presenter> {
        // 返回个人详情
        void handleSelfInfo(IUserBasicBean userEntity);

        void handleUserChanged(UserChangedBean bean);
    }

}
