/*
 * Declares the pound upload contract. The presenter fetches pound info by carId, uploads a pound
 * with files, weight, address and remark, submits a pound check, and deletes a pound. The view has
 * a callback for each result and for the yasuo file list.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

public interface UploadPoundContract {
    interface Presenter extends BasePresenter {
        void getPoundId(int carId);

        /**
         * Addresses the pound by orderId and poundId, unlike reqPoundCheck and reqDeletePound,
         * which use carId and poundId.
         */
        void reqPoundUpload(int orderId, int poundId, List<CircleFile> list, double weight, String address, String remark);

        void yasuo(ArrayList<CircleFile> list);

        /**
         * measureTime is an int here, while OutCarContract.reqOutCar takes a long.
         */
        void reqPoundCheck(int carId, int poundId, double latitude, double longitude, String address, int measureItem, int waybillId, int measureTime);

        /**
         * Identifies the pound by carId, poundId and measureTime. The view hears of success
         * through rePoundDeteleSucc.
         */
        void reqDeletePound(int carId, int poundId, int measureTime);
    }

    interface View extends BaseView<Presenter> {

        void handlePoundInfo(PoundNewInfo poundNewInfo);

        void handlePoundUpload();

        void handleYasuo(List<CircleFile> circleFiles);

        void handleCheck();

        void rePoundDeteleSucc();
    }
}
