/*
 * Presenter for a deprecated list of driver bills waiting to be charged. reqDriverChargeBills
 * forwards a page number to the SaaS charge-bill list request. When checkView() passes, it ends
 * the refresh and passes the list or the error code to the view. The notify hooks only defer to
 * the base class, so this presenter adds no push listeners of its own.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.saasui.driver.contract.DriverChargeWaybillListContract;

import java.util.List;

/**
 * @desc : 司机计费模块 --》 待计费
 */
@Deprecated
public class DriverChargeWaybillListPresenter extends BaseAbsPresenter<DriverChargeWaybillListContract.View> implements DriverChargeWaybillListContract.Presenter {

    public static final String TAG = DriverChargeWaybillListPresenter.class.getSimpleName();


    public DriverChargeWaybillListPresenter(DriverChargeWaybillListContract.View view) {
        super(view);
    }

    @Override
    public void reqDriverChargeBills(int page) {
        // The returned list goes to handleDriverHistoryBills. DriverHistoryWaybillListPresenter
        // calls this same reqDriverChargeBillList request with the same page argument.
        SaasManager.getSaasService().reqDriverChargeBillList(page, new ISaasNotifyCallback.DriverBillListChargeCallback() {
            @Override
            public void callbackSucc(List<DriverWayInfoBean> result) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleDriverHistoryBills(result);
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

    private ISaasNotifyCallback.UploadPoundNotify uploadPoundNotify;

    /**
     * Each of the three lifecycle hooks only calls its super method, which leaves the base class's
     * behaviour unchanged.
     */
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
}
