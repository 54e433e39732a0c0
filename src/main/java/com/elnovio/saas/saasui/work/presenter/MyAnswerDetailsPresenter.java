/*
 * Fetches one exam's question list by exam id and cursor from the exam service and gives it to the
 * answer-details view. The refresh is ended before the data or the error code is passed on.
 * Nothing happens if checkView() fails.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.saasui.work.contract.MyAnswerDetailsContract;

public class MyAnswerDetailsPresenter extends BaseAbsPresenter<MyAnswerDetailsContract.View> implements MyAnswerDetailsContract.Presenter {

    public MyAnswerDetailsPresenter(MyAnswerDetailsContract.View view) {
        super(view);
    }

    @Override
    public void reqData(int id,int cursor) {
        // cursor passes through unchanged, so paging is driven by the view's next call.
        ExamService.getInstance().reqExamListWithExamId(id, cursor, new IExamCallbackNotify.QuestionListCallback() {

            @Override
            public void callbackSucc(ExamListsBean data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleData(data);
                }
            }

            @Override
            public void callbackErr(int err) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(err);
                }
            }
        });

    }
}
