/*
 * Declares the view and presenter roles for capacity details as two lookups by int id,
 * getTransportCapacityDetails and getGuaTransportCapacityDetails, each answered by its own view
 * callback with its own details type.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.CarTransportCapacityDetails;
import com.elnovio.busi.entities.bean.GuaTransportCapacityDetails;

public interface CarTransportCapacityContract {

    interface View extends BaseView<Presenter> {
        void handleSucc(CarTransportCapacityDetails detailsBean);

        void handleGuaSUcc(GuaTransportCapacityDetails details);
    }

    interface Presenter extends BasePresenter {
        void getTransportCapacityDetails(int id);

        void getGuaTransportCapacityDetails(int id);
    }
}
