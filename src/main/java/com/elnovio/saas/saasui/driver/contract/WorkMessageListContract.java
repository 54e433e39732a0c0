/*
 * Declares a contract that requests a page of messages filtered by a keyword string and hands the
 * view a list of MessageListBeanNew.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.MessageListBeanNew;

import java.util.List;

public interface WorkMessageListContract {
    interface Presenter extends BasePresenter {
        void getMsgList(String keywords, int page);
    }

    interface View extends BaseView<Presenter> {

        void handleSucc(List<MessageListBeanNew> messageListBeans);
    }
}
