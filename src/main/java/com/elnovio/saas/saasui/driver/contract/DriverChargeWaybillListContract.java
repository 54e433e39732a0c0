/*
 * Deprecated contract for paging driver charge bills. Its view callbacks have the same names and
 * signatures as those in the history and all-waybill contracts in this package.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.DriverWayInfoBean;

import java.util.List;

@Deprecated
public interface DriverChargeWaybillListContract {

    interface Presenter extends BasePresenter {

        void reqDriverChargeBills(int pageIndex);

    }

    interface View extends BaseView<Presenter> {

        void handleDriverHistoryBills(List<DriverWayInfoBean> driverWayInfoBeans);

        void showLoadMoreErr();

    }

}
