/*
 * Declares an exam list pair. The presenter requests exams filtered by an integer isFinished flag,
 * and the view receives the resulting ExamListBean list.
 */
package com.elnovio.saas.saasui.exam.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.ExamListBean;

import java.util.List;

public interface ExamListContract {

    interface Presenter extends BasePresenter {
        void reqExamList(int isFinished);
    }

    interface View extends BaseView<Presenter> {
        void handleExamList(List<ExamListBean> bean);
    }
}
