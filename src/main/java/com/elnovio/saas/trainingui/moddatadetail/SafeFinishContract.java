/*
 * Contract between a training material screen and its presenter: the presenter sends progress
 * reports and finish requests, and the view receives the finish result.
 */
package com.elnovio.saas.trainingui.moddatadetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface SafeFinishContract {

    interface View extends BaseView<Presenter> {

        void handCheckResult();
    }

    interface Presenter extends BasePresenter  {

        void reqTrainingReport(int dataId, long time, int taskId);

        void reqTrainingFinish(int dataId, int taskId);
    }
}
