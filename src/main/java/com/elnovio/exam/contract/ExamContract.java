/*
 * Declares the exam screen's presenter and view pair: the presenter requests question lists,
 * repeat lists and paper hand-ins in two forms, and the view, bound to that presenter through
 * BaseView, takes an ExamListsBean and an ExamResult1.
 */
package com.elnovio.exam.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.elnovio.busi.entities.interfaces.QuestionBean;

import java.util.List;

public interface ExamContract {
    interface Presenter extends BasePresenter {
        void reqQuestionList(int type);
        void reqRepeatList(int type);
        void reqHandPaper(int subject_id, List<QuestionBean> userAnswer, List<QuestionBean> collectedList);

        /**
         * Unlike reqHandPaper, takes useTime and a single DriverResultBean rather than a subject
         * id and question lists.
         */
        void reqHandPaper2(long useTime, DriverResultBean userAnswer);
    }


    interface View extends BaseView<ExamContract.Presenter> {
        void handleQuestionList(ExamListsBean list);
        void handPaperResult(ExamResult1 rsp);

    }
}
