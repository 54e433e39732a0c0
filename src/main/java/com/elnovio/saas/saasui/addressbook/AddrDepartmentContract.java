/*
 * Pairs the department screen with its presenter. There are two requests keyed by department id:
 * people and sub-departments. Each result goes back to the view through its own handler, and the
 * activity issues the second request only after the people have arrived.
 */
package com.elnovio.saas.saasui.addressbook;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.IDepartment;

import java.util.List;

public interface AddrDepartmentContract {

    interface View extends BaseView<Presenter> {

        void handleDepartmentPersons(List<IDepartment> data);

        void handleDepartment(List<IDepartment> data);

    }

    interface Presenter extends BasePresenter {

        void reqDepartmentPersons(int depId);

        void reqDepartment(int depId);

    }
}
