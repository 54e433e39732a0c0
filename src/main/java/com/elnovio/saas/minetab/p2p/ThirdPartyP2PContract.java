/*
 * Pairs the one-to-one view, which reacts to send success and pushed messages, with a presenter
 * that sends to one user and looks up nicknames.
 */
package com.elnovio.saas.minetab.p2p;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;

public interface ThirdPartyP2PContract {

    interface View extends BaseView<Presenter> {
        void handleSendSucc();

        void handleOrderPush(ThirdPartyEntity thirdPartyEntity);
    }

    interface Presenter extends BasePresenter {
        void sendP2POrder(String content, String userId);

        String queryUserNick(String userId);

    }
}
