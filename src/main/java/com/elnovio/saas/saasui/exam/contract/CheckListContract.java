/*
 * Declares a presenter and view pair for a paged check list. The presenter takes either a page and
 * a check id, or a page with CircleFile items and separate pass and fail CheckResBean lists. The
 * view receives either a CheckListRes or a CheckListLoadRes.
 */
package com.elnovio.saas.saasui.exam.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.CheckListLoadRes;
import com.elnovio.busi.entities.CheckListRes;
import com.elnovio.busi.entities.CheckResBean;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.List;

public interface CheckListContract {

    interface Presenter extends BasePresenter {
        void reqQuestionList(int page, int checkId);

        void reqHandCheck(int page,List<CircleFile> cfs, List<CheckResBean> checkPassBeanList, List<CheckResBean> checkFailBeanlist);

    }

    interface View extends BaseView<Presenter> {

        void handleChecList(CheckListRes bean);

        void handCheckResult(CheckListLoadRes checkListLoadRes);
    }
}
