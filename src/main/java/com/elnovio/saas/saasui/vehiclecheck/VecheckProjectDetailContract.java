/*
 * Declares the view and presenter pair for the check item screen. The presenter takes a detail
 * request and a single-item submit, and the view receives the loaded item and the submit reply.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.CeItemBean;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.List;

/**
 * --------------------车检项目流程合同-----------------------------
 */

public interface VecheckProjectDetailContract {
    interface View extends BaseView<Presenter> {

        void handleVecheckProjectDetail(CeItemBean vecheckDetailBean);

        void handleSubmitProject(ExamResult1 examResult);

    }

    interface Presenter extends BasePresenter {

        void requestExamDetail(int itemId);

        /**
         * checkResult is true for pass and false for fail, and the presenter turns it into 1 or 2.
         */
        void requestSubmitProject(int unpassCount, boolean isFirstBad, boolean isItemLast, int ceId, boolean checkResult,
                                  List<CircleFile> photos, String bad, int carId, String location, String addr);
    }



}
