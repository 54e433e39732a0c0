/*
 * Declares the pound sign contract. The presenter loads CheckInfo by soId, takes a file list
 * through yasuo and submits a pound check; the view gets the info, the file list and a completion
 * callback.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.CheckInfo;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

public interface SignPoundContract {
    interface Presenter extends BasePresenter {
        void getCheckInfo(int soId);
        void yasuo(ArrayList<CircleFile> list);
        /**
         * Takes the location as latitude, longitude and address, plus an int measureItem and a
         * List of files of the type handleYasuo delivers.
         */
        void reqPoundCheck(int soId, double latitude, double longitude, String address, int measureItem, List<CircleFile> list);
    }

    interface View extends BaseView<Presenter> {

        void handleCheckInfo(CheckInfo checkInfo);

        void handleYasuo(List<CircleFile> circleFiles);

        void handleCheck();
    }
}
