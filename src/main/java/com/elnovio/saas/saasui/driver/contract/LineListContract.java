/*
 * Declares a contract that requests a page of lines filtered by a keyword string and hands the
 * view the resulting list of LineBean.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.LineBean;

import java.util.List;

public interface LineListContract {
    interface Presenter extends BasePresenter {
        void getLineList(String keywords, int page);
    }

    interface View extends BaseView<Presenter> {

        void handleSucc(List<LineBean> lineBeans);
    }
}
