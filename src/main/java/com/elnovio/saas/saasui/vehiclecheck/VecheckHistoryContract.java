/*
 * Contract between the check-history fragments and their presenter: the presenter fetches normal
 * or abnormal records by date and page, and the view receives record lists and submit
 * notifications.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.CarCheckLog;

import java.util.List;

public interface VecheckHistoryContract {

    interface Presenter extends BasePresenter {

        //审核历史
        void reqCheckHistory(String date, int page);

        //异常记录
        void reqCheckErrHistory(String date, int page);
    }

    interface View extends BaseView<Presenter> {

        void handleCheckList(List<CarCheckLog> result);

        void notifyVecheckSubmited();

        void viewRefresh();
    }
}
