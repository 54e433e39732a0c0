/*
 * Pairs the exam screen's callbacks with the presenter's requests: load a new or an existing exam,
 * then hand in the answers split into wrong and right lists along with location, exam id and the
 * start and hand-in times.
 */
package com.elnovio.saas.saasui.work;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;

import java.util.List;

public interface CreateNewExamContract {
    interface View extends BaseView<Presenter> {

        void handleQuestionBean(ExamListsBean bean);

        void handPaperResult();

        void handleQuestionBeanError();
    }

    interface Presenter extends BasePresenter {

        void reqCreateNewExam(int whpId, String whpName);

        void reqExamListWithExamId(int examId);

        void reqHandPaper(String lngLat, String addr, int examId, long uploadTime, long handPaperTime, List<QuestionBean> errorQuestions, List<QuestionBean> rightQuestions);
    }
}
