/*
 * Pairs a view and a presenter for browsing a group's departments. The presenter loads departments
 * by group id and members by group id and role, and the view receives those lists plus a refresh
 * signal.
 */
package com.pelmerex.frienduikit.department.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.Department;
import com.elnovio.busi.entities.local.DepartmentPerson;

import java.util.List;

public interface DepartmentContract {

    interface View extends BaseView<Presenter> {

        void handleRefresh();

        void handleDepartment(List<Department> departments);

        void handleDepartmentPerson(List<DepartmentPerson> departmentPersonList);

    }

    interface Presenter extends BasePresenter {

        void reqDepartment(int groupId);

        void reqDepartmentPerson(int groupId, int groupRole);

    }
}
