package com.elnovio.saas.saasui.addressbook;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.Department;
import com.elnovio.busi.entities.local.EntUserInfo;

import java.util.List;

/**
 * Contract between the address book screen and its presenter.
 */
public interface AddressbookContract {
    interface View extends BaseView<Presenter> {
        void notifyUnreadNotifyCount(int unreadCount);

        void handleDepartment(List<Department> departments);

        void handleUserInfo(EntUserInfo userInfo);
    }

    interface Presenter extends BasePresenter {
        /**
         * Returns the count synchronously. Later changes are pushed through
         * View.notifyUnreadNotifyCount.
         */
        int queryUnreadNotifyCount();

        /**
         * Result is delivered through View.handleDepartment, or through showError on failure.
         */
        void reqDepartment(int parentId);

        void reqUserInfo();

    }
}
