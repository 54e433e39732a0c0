/*
 * Declares a contract that requests log information for a time given as a long and hands the view
 * one LogbookBean.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.LogbookBean;

public interface LogBookContract {
    interface Presenter extends BasePresenter {
        void getLogsInfo(long time);
    }

    interface View extends BaseView<Presenter> {

        void  handleLogsInfo(LogbookBean logbookBean);

    }
}
