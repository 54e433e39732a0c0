/*
 * Requests the exam list from the ExamService singleton. The result reaches the view through one
 * callback object, held in a field and reused for every request.
 */
package com.elnovio.saas.saasui.exam.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.ExamListBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.saasui.exam.contract.ExamListContract;

import java.util.List;

public class ExamListPresenter extends BaseAbsPresenter<ExamListContract.View> implements ExamListContract.Presenter {

    public static final String TAG = ExamListPresenter.class.getSimpleName();

    public ExamListPresenter(ExamListContract.View view) {
        super(view);
    }

    @Override
    public void reqExamList(int isFinished) {
        // The first service argument is fixed at 0, so only the isFinished flag comes from the
        // caller.
        ExamService.getInstance().reqExamList(0,isFinished, examListCallback);
    }

    private IExamCallbackNotify.ExamListCallback examListCallback = new IExamCallbackNotify.ExamListCallback() {
        @Override
        public void callbackSucc(List<ExamListBean> t) {
            // Nothing reaches the view once checkView() fails. Here the list or error is delivered
            // before completeRefresh, the reverse of the order in the daily and finish presenters.
            if (checkView()) {
                view.handleExamList(t);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };
}
