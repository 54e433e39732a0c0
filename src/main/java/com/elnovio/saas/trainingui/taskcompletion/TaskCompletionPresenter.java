/*
 * Forwards completion-list requests to the training service and passes each result to the view.
 * One callback object serves every request, turning success into a list update and failure into an
 * error.
 */
package com.elnovio.saas.trainingui.taskcompletion;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.saas.trainingsdklib.constant.ITrainingCallback;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataCompletionBean;
import com.elnovio.saas.trainingsdklib.iservice.TrainingManager;

import java.util.List;

public class TaskCompletionPresenter extends BaseAbsPresenter<TaskCompletionContract.View> implements TaskCompletionContract.Presenter {
    /**
     * Both branches guard with checkView, then call completeRefresh first, so the indicators stop
     * before the list changes or the error shows.
     */
    private ITrainingCallback.TrainingDataCompletionCallback taskCompleteCallback = new ITrainingCallback.TrainingDataCompletionCallback() {
        @Override
        public void callbackSucc(List<TrainingDataCompletionBean> beans) {
            if (checkView()) {
                view.completeRefresh();
                view.handleTaskCompletionList(beans);
            }
        }

        @Override
        public void callbackErr(int error) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(error);
            }
        }
    };

    public TaskCompletionPresenter(TaskCompletionContract.View view) {
        super(view);
    }

    @Override
    public void reqTaskCompletionList(int taskId,int page) {
        // The task id and page pass through unchanged, and the response arrives on
        // taskCompleteCallback.
        TrainingManager.getService().reqTrainingDataCompletion(taskId,page,taskCompleteCallback);
    }
}
