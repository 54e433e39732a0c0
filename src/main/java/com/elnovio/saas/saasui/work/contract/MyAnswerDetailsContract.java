/*
 * Declares the roles for one answer detail: reqData takes an id and a type, and the view receives
 * the result as an ExamListsBean in handleData.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.interfaces.ExamListsBean;

public interface MyAnswerDetailsContract {

    interface View extends BaseView<MyAnswerDetailsContract.Presenter> {
        void handleData(ExamListsBean dataBeans);
    }


    interface Presenter extends BasePresenter {
        void reqData(int id, int type);
    }
}
