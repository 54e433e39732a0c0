/*
 * Pairs the check-result view with its presenter: the presenter fetches the processing record and
 * the item list for a record id and returns each through its own view handler.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.busi.entities.CheckProcessBean;

import java.util.List;

public interface VecheckResultContract {
    interface View extends BaseView<Presenter> {
        void handleCheckProcess(List<CheckProcessBean> list);
        void handleCheckList(List<CheckFailedBean> list);
    }

    interface Presenter extends BasePresenter {
        void reqCheckProcess(int rfId);
        void reqCheckDetail(boolean isVecheck, int rfId);
    }
}
