/*
 * Pairs a presenter that requests one page of completion records for a task with a view that
 * receives that page.
 */
package com.elnovio.saas.trainingui.taskcompletion;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataCompletionBean;

import java.util.List;

public interface TaskCompletionContract {
    interface Presenter extends BasePresenter{
        void reqTaskCompletionList(int taskId,int page);
    }

    interface View extends BaseView<Presenter>{
        void handleTaskCompletionList(List<TrainingDataCompletionBean> beans);
    }
}
