/*
 * Pairs the screen with its presenter. The presenter sends three requests (load questions, load
 * result, submit), and the view receives each outcome through its matching handle method or
 * through showError.
 */
package com.elnovio.saas.trainingui.taskanswerdetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.TrainAnswerBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public interface TaskAnswerDetailContract {

    interface View extends BaseView<Presenter>{
        void handleTrainQuestion(TrainAnswerBean questionBeans);
        void handleAnswerSubmit();
        void handleAnswerResult(TrainAnswerBean resultBean);
    }

    interface Presenter extends BasePresenter {
        void reqTaskAnswerQuestions(int taskId, int answerId);
        void reqTaskAnswerResult(int taskId, int answerId);
        /**
         * The questions arrive already split by their isRight flag. The wrong list is typed
         * ArrayList and the right list is typed List.
         */
        void reqTaskAnswerSubmit(int taskId, int answerId, long startTime, long endTime, ArrayList<QuestionBean> wrongQuestions, List<QuestionBean> rightQuestions);
    }
}
