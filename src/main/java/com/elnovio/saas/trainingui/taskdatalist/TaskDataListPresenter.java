/*
 * Connects the task data screen to the training and exam services. Each request method forwards to
 * TrainingManager with one of three long-lived callbacks. Each callback checks checkView() before
 * touching the view, then ends the refresh and delivers either the result or an error code. Two
 * push listeners are built in initNotify, registered with the training and exam services in
 * registNotify, and removed in unRegistNotify. Their events therefore reach the view through the
 * same checkView() guard.
 */
package com.elnovio.saas.trainingui.taskdatalist;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.service.ExamManager;
import com.elnovio.saas.trainingsdklib.constant.ITrainingCallback;
import com.elnovio.saas.trainingsdklib.constant.ITrainingNotify;
import com.elnovio.saas.trainingsdklib.entities.TrainingFile;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskDataBean;
import com.elnovio.saas.trainingsdklib.iservice.TrainingManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class TaskDataListPresenter extends BaseAbsPresenter<TaskDataListContract.View> implements TaskDataListContract.Presenter {

    public static final String TAG = "TaskDataListPresenter";

    public TaskDataListPresenter(TaskDataListContract.View view) {
        super(view);
    }

    /**
     * Assigned in initNotify. The same instance must stay in this field so that unRegistNotify
     * removes exactly what registNotify added.
     */
    ITrainingNotify.TrainTaskDataFinishNotify trainTaskDataFinishNotify;
    /**
     * A single instance serves every data list request, so each response, success or error, ends
     * the refresh before updating the view.
     */
    private ITrainingCallback.TrainingTaskDatasCallback trainingDatasCallback = new ITrainingCallback.TrainingTaskDatasCallback() {
        @Override
        public void callbackSucc(List<TrainingTaskDataBean> dataBeans) {
            if (checkView()) {
                view.completeRefresh();
                view.handleTaskDataList(dataBeans);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(i);
            }
        }
    };
    /**
     * Unlike the other two callbacks, success hands over the detail first and only then ends the
     * refresh.
     */
    private ITrainingCallback.TrainingTaskDetailCallback taskDetailCallback = new ITrainingCallback.TrainingTaskDetailCallback() {
        @Override
        public void callbackSucc(TrainingTaskBean trainingTaskBean) {
            if (checkView()) {
                view.handleTaskDetail(trainingTaskBean);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(i);
            }
        }
    };
    /**
     * Completion carries no payload, so success only ends the refresh and tells the view the task
     * is finished.
     */
    private INotifyCallBack.CommonCallback taskFinishCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleTaskFinish();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(i);
            }
        }
    };

    @Override
    protected void initNotify() {
        // Both listeners must be created here before registNotify runs; otherwise registNotify
        // would pass null fields to the services.
        super.initNotify();
        trainTaskDataFinishNotify = new ITrainingNotify.TrainTaskDataFinishNotify() {
            @Override
            public void notifyTaskDataFinish() {
                if (checkView()) {
                    view.notifyTaskDataFinish();
                }
            }
        };

        trainTaskAnswerFinishNotify = new IExamCallbackNotify.TrainTaskAnswerFinishNotify() {
            @Override
            public void notifyTaskAnswerFinish() {
                if (checkView()) {
                    view.notifyTaskAnswerFinish();
                }
            }
        };
    }

    private IExamCallbackNotify.TrainTaskAnswerFinishNotify trainTaskAnswerFinishNotify;

    @Override
    protected void registNotify() {
        super.registNotify();
        TrainingManager.getService().registerTrainTaskDataFinishNotify(trainTaskDataFinishNotify);
        ExamManager.getExamService().registerTrainTaskAnswerFinishNotify(trainTaskAnswerFinishNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Passes the same instances that were registered, so the services can match and drop them.
        TrainingManager.getService().unregisterTrainTaskDataFinishNotify(trainTaskDataFinishNotify);

        ExamManager.getExamService().unregisterTrainTaskAnswerFinishNotify(trainTaskAnswerFinishNotify);
    }

    @Override
    public void reqTaskDataList(int trainingMesId) {
        // The list arrives asynchronously through trainingDatasCallback rather than as a return
        // value.
        TrainingManager.getService().reqTaskDataList(trainingMesId, trainingDatasCallback);
    }

    @Override
    public void reqTaskFinish(int trainMesId, String commResult, List<TrainingFile> fileVos) {
        Log.d(TAG, "reqTaskFinish: ");
        TrainingManager.getService().reqTaskFinish(trainMesId, commResult, fileVos, taskFinishCallback);
    }

    @Override
    public void reqTaskDetail(int taskId) {
        TrainingManager.getService().reqTrainingTaskDetail(taskId, taskDetailCallback);
    }
}
