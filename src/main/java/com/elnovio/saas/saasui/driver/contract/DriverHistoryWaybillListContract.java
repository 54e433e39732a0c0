/*
 * Pairs a paged request for driver bills to evaluate with a view callback that takes one page of
 * DriverWayInfoBean, plus a callback for a failed load-more.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.DriverWayInfoBean;

import java.util.List;

public interface DriverHistoryWaybillListContract {

    interface Presenter extends BasePresenter {

        void reqDriverEvaluteBills(int pageIndex);

    }

    interface View extends BaseView<Presenter> {

        void handleDriverHistoryBills(List<DriverWayInfoBean> driverWayInfoBeans);

        void showLoadMoreErr();

    }

}
