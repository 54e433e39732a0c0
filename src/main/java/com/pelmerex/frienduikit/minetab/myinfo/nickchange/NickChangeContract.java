/*
 * Defines the nickname screen's contract: the presenter loads the user's info and submits a new
 * nickname, and the view gets the loaded info and the submit's success.
 */
package com.pelmerex.frienduikit.minetab.myinfo.nickchange;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface NickChangeContract {
    interface Presenter extends BasePresenter {

        void reqModifyNick(String nickName);

        void reqSelfInfo();
    }

    interface View extends BaseView<Presenter> {

        void handleModifyNick();

        void handleSelfInfo(IUserBasicBean bean);
    }
}
