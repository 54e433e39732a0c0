/*
 * Pairs the training-subject screen with its presenter, which loads one group's items filtered by
 * a finished flag and sends the list or reload requests to the view.
 */
package com.elnovio.saas.saasui.safe.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.TrainSubjectBean;

import java.util.List;

public interface TrainingSubjectContract {
    interface View extends BaseView<Presenter> {

        void handleSucc(List<TrainSubjectBean> bean);

        void handleRefresh();
    }

    interface Presenter extends BasePresenter {

        /**
         * Both arguments are passed unchanged to ExamService.reqSafeData.
         */
        void reqSafeData(int groupId, int isFinished);
    }
}
