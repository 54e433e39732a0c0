/*
 * Loads the detail entries of a logbook: getDetailsLogsInfo passes an order id and cargo type id
 * to the service from Saas2Manager.getSaasService() and hands the resulting list or error code to
 * the view. Each reply ends the refresh before delivering its data. A reply is dropped when
 * checkView() returns false.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.LogbookDetailsBean;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.saas.saasui.driver.contract.LogBookDetailsContract;

import java.util.List;

public class LogbookDetailsPresenter extends BaseAbsPresenter<LogBookDetailsContract.View>
                                                    implements LogBookDetailsContract.Presenter {


    public static final String TAG = LogbookDetailsPresenter.class.getSimpleName();

    public LogbookDetailsPresenter(LogBookDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getDetailsLogsInfo(long orderId, int cargoTypeId) {
        Saas2Manager.getSaasService().getLogBookDetails(orderId, cargoTypeId, new ISaas2NotifyCallback.LogbookDetailsInfoCallback() {
            @Override
            public void callbackSucc(List<LogbookDetailsBean> logbookDetailsBeanList) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleLogsInfo(logbookDetailsBeanList);
                }
            }

            // Errors follow the same order as success: completeRefresh first, then showError with
            // the service's code.
            @Override
            public void callbackErr(int errorCode) {
                if (checkView()){
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }
}
