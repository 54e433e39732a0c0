/*
 * Declares the car-out contract. The presenter loads CarOutInfo by carId, takes a file list
 * through yasuo and submits the out-car request; the view gets the info, the file list and a
 * completion callback.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.CarOutInfo;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

public interface OutCarContract {
    interface Presenter extends BasePresenter {

        void getCarOutInfo(int carId);

        void yasuo(ArrayList<CircleFile> list);

        /**
         * Takes the location as latitude, longitude and address, plus a long measureTime and a
         * List of files of the type handleYasuo delivers.
         */
        void reqOutCar(int soId, double latitude, double longitude, String address, int carId, long measureTime, List<CircleFile> list);
    }

    interface View extends BaseView<Presenter> {

        void handleCheckInfo(CarOutInfo checkInfo);

        void handleYasuo(List<CircleFile> circleFiles);

        void handleCheck();
    }
}
