/*
 * Pairs the ID change screen with its presenter: the presenter loads the user's own details and
 * submits a new ID, and the view receives the details or the success signal.
 */
package com.pelmerex.frienduikit.minetab.myinfo.wxidchange;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface YyIdChangeContract {

    interface View extends BaseView<Presenter> {

        void handleModifyYyId( );

        void handleSelfDetail(IUserBasicBean userBasicBean);

    }

    interface Presenter extends BasePresenter {

        void reqModifyWxId(String wxId);

        void reqSelfDetail();
    }

}
