/*
 * Declares the roles for a paged cost list: reqFeiyong takes a page number and a refresh flag,
 * DriverWayInfoBean lists go to handleFeiyong, and handleRefresh is a separate view callback.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.DriverWayInfoBean;

import java.util.List;

public interface CostContract {

    interface View extends BaseView<CostContract.Presenter> {

        void handleFeiyong(List<DriverWayInfoBean> list);

        void handleRefresh();
    }


    interface Presenter extends BasePresenter {
        void reqFeiyong(int page, boolean refresh);
    }
}
