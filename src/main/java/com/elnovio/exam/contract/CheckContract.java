/*
 * Declares the check screen's presenter, with requests for a question list and for handing in
 * answers, and its view, bound to that presenter through BaseView, with callbacks for a question
 * list and an ExamResult.
 */
package com.elnovio.exam.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.ExamResult;
import com.elnovio.busi.entities.interfaces.QuestionBean;

import java.util.List;

public interface CheckContract {
    interface Presenter extends BasePresenter {
        void reqQuestionList(int type,int page);
        void reqHandCheck(int subject_id, long id, long useTime, List<QuestionBean> userAnswer);
    }


    interface View extends BaseView<CheckContract.Presenter> {
        void handleQuestionList(List<QuestionBean> list);
        void handCheckResult(ExamResult rsp);

    }
}
