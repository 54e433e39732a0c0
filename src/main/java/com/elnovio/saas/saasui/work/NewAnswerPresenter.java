/*
 * Presenter for taking a new exam: it creates an exam or loads one by id, submits answers, and
 * passes each result to the view. Creating and loading share one question-list callback, so the
 * view handles both through handleQuestionBean or handleQuestionBeanError. Every callback checks
 * that the view is still attached before calling it, and calls completeRefresh on both success and
 * error.
 */
package com.elnovio.saas.saasui.work;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.service.ExamManager;
import com.elnovio.busi.service.ExamService;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class NewAnswerPresenter extends BaseAbsPresenter<CreateNewExamContract.View> implements CreateNewExamContract.Presenter {
    public static final String TAG = "NewAnswerPresenter";

    /**
     * On success the view's refresh state is cleared before handPaperResult is called. On error
     * the code is shown first and the refresh state is cleared after.
     */
    private final INotifyCallBack.CommonCallback handPaperCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "handPaperCallback callbackSucc: ");
            if (checkView()) {
                view.completeRefresh();
                view.handPaperResult();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "handPaperCallback callbackErr: " + errCode);
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    public NewAnswerPresenter(CreateNewExamContract.View view) {
        super(view);
    }

    @Override
    public void reqHandPaper(String testId, String userName, int trainUnitId, long startTime, long endTime, List<QuestionBean> testList, List<QuestionBean> selectedList) {
        Log.d(TAG, "reqHandPaper: ");
        // Passes both the full question list and the selected answers unchanged to the exam
        // service.
        ExamService.getInstance().reqSubmitExamResult(testId, userName, trainUnitId, startTime, endTime, testList, selectedList, handPaperCallback);
    }

    @Override
    public void reqCreateNewExam(int type,String remarks) {
        ExamManager.getExamService().reqCreateNewExam(type,remarks, newAnswerCallback);
    }

    @Override
    public void reqExamListWithExamId(int examId) {
        ExamService.getInstance().reqExamListWithExamId(-1, examId, newAnswerCallback);
    }

    /**
     * Declared after the methods that use it, but as an instance field initializer it is set
     * during construction, before any request method can run.
     */
    private final IExamCallbackNotify.QuestionListCallback newAnswerCallback = new IExamCallbackNotify.QuestionListCallback() {
        @Override
        public void callbackSucc(ExamListsBean examListsBean) {
            if (checkView()) {
                view.completeRefresh();
                view.handleQuestionBean(examListsBean);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
                view.handleQuestionBeanError();
            }
        }
    };
}
