/*
 * Connects the exam screen to ExamService. It fetches a driver's question list, either normally or
 * as a repeat exam, and submits the answers together with the wrong ones. Both list requests share
 * questionListCallback, and submission uses handPaperCallback. Every callback branch touches the
 * view only after checkView() passes. reqHandPaper2 instead sends a driver result bean through
 * SaasService, and its callback leaves the view untouched.
 */
package com.elnovio.exam.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.busi.service.SaasService;
import com.elnovio.exam.contract.ExamContract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class ExamPresenter extends BaseAbsPresenter<ExamContract.View> implements ExamContract.Presenter{

    public static final String TAG = ExamPresenter.class.getSimpleName();


    public ExamPresenter(ExamContract.View view)
    {
        super(view);
    }

    @Override
    public void reqQuestionList(int driverId)
    {
        ExamService.getInstance().reqExamQuestionList(driverId, questionListCallback);
    }

    @Override
    public void reqRepeatList(int driverId) {
        // The repeat-exam list arrives through the same callback as the normal list, so the view
        // handles both through handleQuestionList and cannot tell them apart by callback.
        ExamService.getInstance().reqRepeatExam(driverId,this.questionListCallback);
    }

    /**
     * On success only handleQuestionList is called, while an error shows the code and also calls
     * completeRefresh.
     */
    private IExamCallbackNotify.QuestionListCallback questionListCallback = new IExamCallbackNotify.QuestionListCallback() {
        @Override
        public void callbackSucc(ExamListsBean examListsBean) {
            if (checkView())
            {
                view.handleQuestionList(examListsBean);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView())
            {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    //手阅
    @Override
    public void reqHandPaper(int driverId, List<QuestionBean> answerList, List<QuestionBean> errorList )
    {
        // answerList and errorList go to the service unchanged. The reply reaches
        // handPaperCallback, which shows the ExamResult1 or the error code and then calls
        // completeRefresh in both cases.
        ExamService.getInstance().reqHandPaper(driverId, answerList, errorList, handPaperCallback);
    }

    private IExamCallbackNotify.HandPaperCallback handPaperCallback = new IExamCallbackNotify.HandPaperCallback() {
        @Override
        public void callbackSucc(ExamResult1 examResult) {
            if (checkView())
            {
                view.handPaperResult(examResult);
                view.completeRefresh();
            }
        }



        @Override
        public void callbackErr(int errorCode) {
            if (checkView())
            {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    @Override
    public void reqHandPaper2(long driverId, DriverResultBean examResult1) {
        SaasService.getInstance().reqHandPaper2(driverId, examResult1, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {

            }

            @Override
            public void callbackErr(int errCode) {

            }
        });
    }
}
