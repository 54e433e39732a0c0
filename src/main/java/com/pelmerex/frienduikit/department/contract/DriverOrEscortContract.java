/*
 * Pairs a view and a presenter that load a department's people as DepartmentDriver items, keyed by
 * department id and a boolean flag, and hand the list to the view through handleList.
 */
package com.pelmerex.frienduikit.department.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.DepartmentDriver;

import java.util.List;

public interface DriverOrEscortContract {

    interface View extends BaseView<Presenter>{

        void handleList(List<DepartmentDriver> list);

    }

    interface Presenter extends BasePresenter{

        void reqDriver(int departmentId, boolean isFriend);
    }
}
