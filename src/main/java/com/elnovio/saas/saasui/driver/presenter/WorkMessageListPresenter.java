/*
 * Loads one page of work messages of a given type from Saas2Service and hands the list or the
 * error code to the message-list view. The presenter keeps no state of its own apart from what its
 * base class holds.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.MessageListBeanNew;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.service.Saas2Service;
import com.elnovio.saas.saasui.driver.contract.WorkMessageListContract;

import java.util.List;

public class WorkMessageListPresenter extends BaseAbsPresenter<WorkMessageListContract.View> implements WorkMessageListContract.Presenter {

    public WorkMessageListPresenter(WorkMessageListContract.View view) {
        super(view);

    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    public void getMsgList(String type, int page) {

        // The service is reached through Saas2Service.getInstance(), not through Saas2Manager as
        // in the other presenters here. Either outcome ends the refresh state before the list or
        // error is shown, and nothing reaches the view if checkView() fails.
        Saas2Service.getInstance().getWorkMessage(type, page, new ISaas2NotifyCallback.MessageInfoCallback() {
            @Override
            public void callbackSucc(List<MessageListBeanNew> listBeans) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleSucc(listBeans);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }
}
