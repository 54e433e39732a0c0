/*
 * Defines both sides of the task data screen. The presenter takes request calls keyed by a task
 * id. The view receives their results and errors, plus events pushed by services.
 */
package com.elnovio.saas.trainingui.taskdatalist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.saas.trainingsdklib.entities.TrainingFile;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskDataBean;

import java.util.List;

public interface TaskDataListContract {

    interface View extends BaseView<Presenter> {

        void handleTaskDataList(List<TrainingTaskDataBean> datas);

        void handleTaskDetail(TrainingTaskBean bean);

        void handleTaskFinish();

        /**
         * The handle methods answer requests. The two notify methods instead arrive when a
         * registered service reports that task data or an answer has finished.
         */
        void notifyTaskDataFinish();

        void notifyTaskAnswerFinish();
    }

    interface Presenter extends BasePresenter {
        void reqTaskDataList(int taskId);

        void reqTaskFinish(int taskId, String content, List<TrainingFile> fileVos);

        void reqTaskDetail(int taskId);
    }
}
