/*
 * Links the new-vehicle-check screen to its presenter: the presenter loads the check events and
 * the latest check record, and the view receives each through its own callback.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.saas.vehiclechecklib.entities.VeCheckEventBean;

import java.util.List;

public interface NewVehicleCheckContract {
    interface View extends BaseView<Presenter> {
        void handleVecheckEvents(List<VeCheckEventBean> beans);

        /**
         * log may be null, which the activity treats as no record to prefill.
         */
        void handleLastVecheckRecord(CarCheckLog log);

    }

    interface Presenter extends BasePresenter {

        void reqVehicleCheckEvents();

        void reqLastCheckData();
    }
}
