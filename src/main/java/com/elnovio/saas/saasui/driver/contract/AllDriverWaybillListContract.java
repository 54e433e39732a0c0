/*
 * Pairs a paged request for driver bills with a view callback that takes one page as a list of
 * DriverWayInfoBean, plus a separate callback for a failed load-more.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.DriverWayInfoBean;

import java.util.List;

public interface AllDriverWaybillListContract {

    interface Presenter extends BasePresenter {

        void reqDriverHistoryBills(int pageIndex);

    }

    interface View extends BaseView<Presenter> {

        void handleDriverHistoryBills(List<DriverWayInfoBean> driverWayInfoBeans);

        void showLoadMoreErr();

    }

}
