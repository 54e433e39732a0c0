/*
 * Defines the task list contract. The presenter fetches pending, finished or status-filtered task
 * lists with a sort flag. The view receives the list plus pushed events for new and finished
 * tasks.
 */
package com.elnovio.saas.trainingui.tasklist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;

import java.util.List;

public interface TrainingTaskContract {

    interface View extends BaseView<Presenter> {

        void handleTaskList(List<TrainingTaskBean> list);

        void notifyNewTask(TrainingTaskBean bean);

        void notifyTaskFinish();
    }

    interface Presenter extends BasePresenter {

        void reqTrainingTaskList(int status, int sortFlag);

        void reqHandingTrainTaskList(int sortFlag);

        void reqFinishedTrainTaskList(int sortFlag);
    }
}
