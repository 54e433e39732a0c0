/*
 * Declares the daily inspection pair. The presenter requests a list for a DriverResultBean between
 * a start date and an end date, both passed as strings. The view receives the CheckBean list, or a
 * bare refresh signal.
 */
package com.elnovio.saas.saasui.exam.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.bean.DriverResultBean;

import java.util.List;

public class DailyInspectContract {

    public interface Presenter extends BasePresenter {
        void reqDailyList(DriverResultBean driverResultBean,String startDate,String endDate);
    }

    public interface View extends BaseView<Presenter> {
        void handleExamList(List<CheckBean> bean);
        void handleRefresh();
    }
}
