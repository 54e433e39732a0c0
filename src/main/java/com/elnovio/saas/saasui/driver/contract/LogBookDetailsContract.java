/*
 * Works like the log book contract but takes an extra int day. The view receives a list of
 * LogbookDetailsBean rather than a single bean.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.LogbookDetailsBean;

import java.util.List;

public interface LogBookDetailsContract {
    interface Presenter extends BasePresenter {
        void getDetailsLogsInfo(long time,int day);
    }

    interface View extends BaseView<Presenter> {

        void  handleLogsInfo(List<LogbookDetailsBean> logbookBean);

    }
}
