/*
 * Links the answer-history screen to its presenter. The presenter loads history pages and user
 * info, and the view receives the list, the user info, and a signal that an exam was submitted.
 */
package com.elnovio.saas.saasui.work;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.UserExamLog;
import com.elnovio.busi.entities.local.EntUserInfo;

import java.util.List;

public interface AnswerListContract {
    interface Presenter extends BasePresenter {
        /**
         * AnswerListPresenter names these parameters yyyymm and pageIndex and passes them in that
         * order to ExamManager's reqExamHistory.
         */
        void reqExamHistory(String start, int type);

        void getUserInfo();
    }

    interface View extends BaseView<Presenter> {
        void handleAnswerList(List<UserExamLog> list);

        void handleUserInfo(EntUserInfo entUserInfo);

        void notifyExamSubmit();
    }
}
