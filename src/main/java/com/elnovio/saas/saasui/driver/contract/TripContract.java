/*
 * Requests car-out info by a long soId and gives the view a list of CarOutInfo, unlike
 * OutCarContract, which takes an int carId and returns one.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.CarOutInfo;

import java.util.List;

public interface TripContract {
    interface Presenter extends BasePresenter {
        void getCarOutInfo(long soId);
    }

    interface View extends BaseView<Presenter> {

        void handleCheckInfo(List<CarOutInfo> checkInfo);
    }
}
