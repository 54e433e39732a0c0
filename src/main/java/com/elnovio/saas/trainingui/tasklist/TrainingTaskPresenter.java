/*
 * Bridges TrainingTaskContract.View to the service from TrainingManager. The three request methods
 * pass one shared callback, and it reports each response to the view as completeRefresh followed
 * by either handleTaskList or showError. It also listens for task-finished and new-task
 * notifications and forwards them to the view. Listener objects are built in initNotify, and the
 * same instances are registered and unregistered. Every call to the view is guarded by checkView.
 */
package com.elnovio.saas.trainingui.tasklist;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.saas.trainingsdklib.constant.ITrainingCallback;
import com.elnovio.saas.trainingsdklib.constant.ITrainingNotify;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.elnovio.saas.trainingsdklib.iservice.TrainingManager;

import java.util.List;

public class TrainingTaskPresenter extends BaseAbsPresenter<TrainingTaskContract.View> implements TrainingTaskContract.Presenter {
    public static final String TAG = "TrainingTaskPresenter";
    private ITrainingNotify.TrainTaskFinishNotify taskFinishNotify;
    private ITrainingNotify.TrainingPushNotify newTaskNotify;

    /**
     * Shared by all three requests. A response carries only the list, so the view reads it through
     * its own page and type fields.
     */
    private ITrainingCallback.TrainingTasksCallback taskListCallback = new ITrainingCallback.TrainingTasksCallback() {
        @Override
        public void callbackSucc(List<TrainingTaskBean> list) {
            if (checkView()) {
                // completeRefresh runs first, so the refresh and progress indicators are cleared
                // before the list changes.
                view.completeRefresh();
                view.handleTaskList(list);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };


    public TrainingTaskPresenter(TrainingTaskContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // Kept in fields because unRegistNotify must pass the same instances that registNotify
        // registered.
        taskFinishNotify = new ITrainingNotify.TrainTaskFinishNotify() {
            @Override
            public void notifyTaskFinish() {
                Log.d(TAG, "notifyTaskFinish: ");
                if (checkView()) {
                    view.notifyTaskFinish();
                }
            }
        };
        newTaskNotify = new ITrainingNotify.TrainingPushNotify() {
            @Override
            public void notifyTrainingPush(TrainingTaskBean bean) {
                Log.d(TAG, "notifyTrainingPush: " + bean);
                if (checkView()) {
                    view.notifyNewTask(bean);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        TrainingManager.getService().registerTrainTaskFinishNotify(taskFinishNotify);
        TrainingManager.getService().registerNewTrainingPush(newTaskNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        TrainingManager.getService().unregisterTrainTaskFinishNotify(taskFinishNotify);
        TrainingManager.getService().unregisterNewTrainingPush(newTaskNotify);
    }

    @Override
    public void reqTrainingTaskList(int page, int pageCount) {
        // Unlike the two methods below, this passes an explicit page size along with the page
        // number.
        TrainingManager.getService().reqMyTrainingTasks(page, pageCount, taskListCallback);
    }

    @Override
    public void reqHandingTrainTaskList(int page) {
        TrainingManager.getService().reqMyHandingTrainTasks(page, taskListCallback);
    }

    @Override
    public void reqFinishedTrainTaskList(int page) {
        TrainingManager.getService().reqMyFinishedTrainTasks(page, taskListCallback);
    }
}
