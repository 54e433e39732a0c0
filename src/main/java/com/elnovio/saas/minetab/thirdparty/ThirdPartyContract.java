/*
 * Pairs the general channel view, which reacts to send success and pushed messages, with a
 * presenter that sends text without a target user.
 */
package com.elnovio.saas.minetab.thirdparty;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;

public interface ThirdPartyContract {

    interface View extends BaseView<Presenter> {
        void handleSendSucc();

        void handleOrderPush(ThirdPartyEntity thirdPartyEntity);
    }

    interface Presenter extends BasePresenter {
        void sendOrder(String content);
    }
}
