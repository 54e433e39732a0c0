/*
 * Sends a hand-in check request for an exam paper to ExamService and passes the reply to the
 * CheckContract view. Every reqHandCheck call reuses the single handCheckCallback. Both its
 * success and error branches end with completeRefresh, and both reach the view only when
 * checkView() passes.
 */
package com.elnovio.exam.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.ExamResult;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.exam.contract.CheckContract;

import java.util.List;

public class CheckPresenter extends BaseAbsPresenter<CheckContract.View> implements CheckContract.Presenter
{
    public static final String TAG = CheckPresenter.class.getSimpleName();

    public CheckPresenter(CheckContract.View view)
    {
        super(view);
    }

    @Override
    public void reqQuestionList(int driverId, int type)
    {

    }

    //手阅

    @Override
    public void reqHandCheck(int driverId, long paperId, long examId, List<QuestionBean> answerList)
    {
        ExamService.getInstance().reqHandCheck(driverId, paperId, examId, answerList, handCheckCallback);
    }

    /**
     * Created with the presenter, so one instance serves every request. On success the view
     * receives the result first and completeRefresh after it.
     */
    private IExamCallbackNotify.HandCheckCallback handCheckCallback = new IExamCallbackNotify.HandCheckCallback() {
        @Override
        public void callbackSucc(ExamResult result) {

            if (checkView())
            {
                view.handCheckResult(result);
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
}
