package com.elnovio.saas.saasui.addressbook;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

/**
 * Contract between the friend-search screen and its presenter.
 */
public interface AddrSearchFriendContract {
    interface View extends BaseView<Presenter> {

        void handleFriendList(List<IUserBasicBean> data);

        /**
         * Items here are DepartmentPerson instances, which the search adapter renders with
         * position labels.
         */
        void handleEntPersons(List<IUserBasicBean> data);

    }

    interface Presenter extends BasePresenter {

        void reqFriendList();

        void reqEntPersons();

    }
}
