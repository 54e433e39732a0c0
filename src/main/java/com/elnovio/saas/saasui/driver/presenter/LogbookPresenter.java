/*
 * Loads the logbook of one order: getLogsInfo asks the service from Saas2Manager.getSaasService()
 * for it by order id and passes the single LogbookBean, or an error code, to the view. The view is
 * touched only when checkView() returns true, and completeRefresh always comes before the data or
 * the error.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.LogbookBean;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.saas.saasui.driver.contract.LogBookContract;

public class LogbookPresenter extends BaseAbsPresenter<LogBookContract.View>
                                            implements LogBookContract.Presenter {
    public static final String TAG = LogbookPresenter.class.getSimpleName();

    public LogbookPresenter(LogBookContract.View view) {
        super(view);
    }


    @Override
    public void getLogsInfo(long orderId) {
        Saas2Manager.getSaasService().getLogbooks(orderId, new ISaas2NotifyCallback.LogbookInfoCallback() {
            @Override
            public void callbackSucc(LogbookBean logbookBeans) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleLogsInfo(logbookBeans);
                }
            }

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
