/*
 * Declares a pair for finished records. The presenter requests a page by finish type and month,
 * and the view receives one FinishRes.
 */
package com.elnovio.saas.saasui.exam.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.FinishRes;

public class FinishContract {
    public interface Presenter extends BasePresenter {
        void reqDataFinishList(int finishType,int page, int month);
    }

    public interface View extends BaseView<Presenter> {
        void handleDataFinishList(FinishRes bean);
    }
}
