/*
 * Declares a paged detail pair. The presenter requests one page of entries for an exam id, and the
 * view receives them as an ExamListBean list.
 */
package com.elnovio.saas.saasui.exam.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.ExamListBean;

import java.util.List;

public interface ExamListContract2 {

    interface Presenter extends BasePresenter {
        void reqExamDetailList(int page,int examId);
    }

    interface View extends BaseView<Presenter> {
        void handleExamDetailList(List<ExamListBean> bean);
    }
}
