/*
 * Pairs the friend invite screen with its presenter. The presenter fetches the invite list, and
 * the view receives it through handleNotifyList, alongside the error and refresh methods inherited
 * from BaseView.
 */
package com.elnovio.saas.saasui.addressbook;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

import java.util.List;

public interface AddrAddFriendContract {

    interface View extends BaseView<Presenter> {

        void handleNotifyList(List<IFriendInvite> data);

    }

    interface Presenter extends BasePresenter {

        void reqNotifyList();

    }
}
