/*
 * Sends each request to TrainingManager.getService(), along with one of three callback objects
 * kept in fields. Each callback passes its outcome to the view only when checkView() succeeds. The
 * submit callbacks call completeRefresh before anything else, so the submit progress is dismissed
 * on both success and error. The two load callbacks pass the bean or the error code through
 * without calling it.
 */
package com.elnovio.saas.trainingui.taskanswerdetail;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.TrainAnswerBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.saas.trainingsdklib.iservice.TrainingManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.ArrayList;
import java.util.List;

public class TaskAnswerDetailPresenter extends BaseAbsPresenter<TaskAnswerDetailContract.View> implements TaskAnswerDetailContract.Presenter {
    public static final String TAG = TaskAnswerDetailPresenter.class.getSimpleName();

    public TaskAnswerDetailPresenter(TaskAnswerDetailContract.View view) {
        super(view);
    }

    @Override
    public void reqTaskAnswerQuestions(int taskId, int answerId) {
        Log.d(TAG, "reqTaskAnswerQuestions: " + taskId + "-" + answerId);
        TrainingManager.getService().reqTaskAnswerQuestions(taskId, answerId, trainQuestionCallback);
    }

    @Override
    public void reqTaskAnswerResult(int taskId, int answerId) {
        Log.d(TAG, "reqTaskAnswerResult: " + taskId + "-" + answerId);
        TrainingManager.getService().reqTaskAnswerResult(taskId, answerId, answerResultCallback);
    }

    @Override
    public void reqTaskAnswerSubmit(int taskId, int answerId, long startTime, long endTime, ArrayList<QuestionBean> wrongQuestions, List<QuestionBean> rightQuestions) {
        Log.d(TAG, "reqTaskAnswerSubmit: " + taskId + "-" + answerId);
        TrainingManager.getService().reqTaskAnswerSubmit(taskId, answerId, startTime, endTime, wrongQuestions, rightQuestions, answerSubmitCallback);
    }

    /**
     * A single instance is kept for the object's whole life, so repeated load requests share this
     * callback.
     */
    private IExamCallbackNotify.TrainAnswerCallback trainQuestionCallback = new IExamCallbackNotify.TrainAnswerCallback() {
        @Override
        public void callbackSucc(TrainAnswerBean trainAnswerBeans) {
            if (checkView()){
                // The bean, which may be null, is passed through unchanged. The view treats null
                // as an empty question list.
                view.handleTrainQuestion(trainAnswerBeans);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()){
                // Load errors only show the error. No progress is dismissed here.
                view.showError(errorCode);
            }
        }
    };

    private INotifyCallBack.CommonCallback answerSubmitCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                // The progress is dismissed first. handleAnswerSubmit then switches the screen to
                // result mode and calls reqTaskAnswerResult, which reports back through
                // answerResultCallback.
                view.completeRefresh();
                view.handleAnswerSubmit();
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

    private IExamCallbackNotify.TrainAnswerCallback answerResultCallback = new IExamCallbackNotify.TrainAnswerCallback() {
        @Override
        public void callbackSucc(TrainAnswerBean result) {
            if (checkView()){
                // A null result reaches the view, which shows an empty list and skips the header
                // update.
                view.handleAnswerResult(result);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()){
                view.showError(errorCode);
            }
        }
    };
}
