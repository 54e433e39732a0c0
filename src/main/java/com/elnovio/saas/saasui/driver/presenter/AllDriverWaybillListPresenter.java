/*
 * Loads one driver's past waybills for a list screen. reqDriverHistoryBills asks the SaaS service
 * for the bills of the given driver uid and returns the list, or an error code, to the view after
 * ending its loading state. The notify lifecycle hooks only defer to the base presenter and add no
 * subscriptions of their own.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.saasui.driver.contract.AllDriverWaybillListContract;

import java.util.List;

public class AllDriverWaybillListPresenter extends BaseAbsPresenter<AllDriverWaybillListContract.View> implements AllDriverWaybillListContract.Presenter {
    public static final String TAG = AllDriverWaybillListPresenter.class.getSimpleName();

    public AllDriverWaybillListPresenter(AllDriverWaybillListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
    }

    @Override
    protected void registNotify() {
        super.registNotify();

    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();

    }


    @Override
    public void reqDriverHistoryBills(int driverUid) {
        SaasManager.getSaasService().reqDriverHistoryBillList(driverUid, new ISaasNotifyCallback.DriverBillListHistoryCallback() {
            @Override
            public void callbackSucc(List<DriverWayInfoBean> beans) {
                // Results reach the view only when checkView() passes; otherwise the reply is
                // ignored.
                if (checkView()) {
                    view.completeRefresh();
                    view.handleDriverHistoryBills(beans);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                // An error still ends the loading state before the code is shown, matching the
                // success path.
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }

    private ISaasNotifyCallback.UploadPoundNotify uploadPoundNotify;

}
