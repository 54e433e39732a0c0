/*
 * Presenter for the driver's history-waybill list. reqDriverEvaluteBills forwards a page number to
 * the SaaS charge-bill list request. When checkView() passes, it ends the refresh and passes the
 * list or the error code to the view. The notify hooks only call their super methods, so no push
 * events are handled here.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.saasui.driver.contract.DriverHistoryWaybillListContract;

import java.util.List;

/**
 * @desc : 司机计费模块 --》 历史运单
 */
public class DriverHistoryWaybillListPresenter extends BaseAbsPresenter<DriverHistoryWaybillListContract.View> implements DriverHistoryWaybillListContract.Presenter {

    public static final String TAG = DriverHistoryWaybillListPresenter.class.getSimpleName();

    public DriverHistoryWaybillListPresenter(DriverHistoryWaybillListContract.View view) {
        super(view);
    }

    @Override
    public void reqDriverEvaluteBills(int page) {
        // This is the same reqDriverChargeBillList request and callback type that
        // DriverChargeWaybillListPresenter uses. Only the view contract differs.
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
     * initNotify, registNotify and unRegistNotify add nothing beyond their super calls.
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
