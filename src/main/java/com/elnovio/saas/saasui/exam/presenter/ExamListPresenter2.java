/*
 * Requests one page of exam detail entries from the ExamService singleton. The outcome reaches the
 * view through a single callback field that is reused for every page request.
 */
package com.elnovio.saas.saasui.exam.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.ExamListBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.saasui.exam.contract.ExamListContract2;

import java.util.List;

public class ExamListPresenter2 extends BaseAbsPresenter<ExamListContract2.View> implements ExamListContract2.Presenter {

    public static final String TAG = ExamListPresenter2.class.getSimpleName();

    public ExamListPresenter2(ExamListContract2.View view) {
        super(view);
    }

    @Override
    public void reqExamDetailList(int page,int examId) {
        // ExamService takes the exam id first and the page second, the reverse of this method's
        // parameter order.
        ExamService.getInstance().reqExamListDetail(examId,page, examListDetailCallback);
    }

    private IExamCallbackNotify.ExamListDetailCallback examListDetailCallback = new IExamCallbackNotify.ExamListDetailCallback() {
        @Override
        public void callbackSucc(List<ExamListBean> t) {
            // Delivery is skipped when checkView() fails. Otherwise the list or error code reaches
            // the view before completeRefresh is called.
            if (checkView()) {
                view.handleExamDetailList(t);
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
