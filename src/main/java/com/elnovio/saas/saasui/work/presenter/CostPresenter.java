/*
 * Lists the driver's cost records, either the in-progress list or the finished list, one cursor
 * step at a time, and refreshes the view when a car bill notification arrives. A listener built in
 * initNotify is registered and unregistered with the SaaS service through the base class hooks.
 * Each time that listener fires, the view is asked to refresh. Both list requests deliver data
 * before ending the refresh.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.saasui.work.contract.CostContract;

import java.util.List;

public class CostPresenter extends BaseAbsPresenter<CostContract.View> implements CostContract.Presenter {

    /**
     * Created in initNotify and kept so that the very same object can be unregistered later. It
     * stays null until initNotify runs.
     */
    private ISaasNotifyCallback.CreateCarBillNotify notify;

    public CostPresenter(CostContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();

        notify = new ISaasNotifyCallback.CreateCarBillNotify() {
            @Override
            public void notifyCarBillCheck() {
                if (checkView()) {
                    view.handleRefresh();
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();

        // Registration passes the field built in initNotify, so initNotify must have run before
        // this hook.
        SaasManager.getSaasService().registCreateCarBillNotify(notify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();

        SaasManager.getSaasService().unRegistCreateCarBillNotify(notify);
    }

    @Override
    public void reqFeiyong(int cursor, boolean isIngList) {

        // isIngList picks the endpoint: true reads the in-progress list and false reads the
        // finished one. Both feed handleFeiyong, so the view cannot tell which list answered.
        if (isIngList) {
            SaasManager.getSaasService().reqFeiyongingList(cursor, new ISaasNotifyCallback.DriverBillListCurrentCallback() {
                @Override
                public void callbackSucc(List<DriverWayInfoBean> data) {
                    if (checkView()) {
                        view.handleFeiyong(data);
                        view.completeRefresh();
                    }
                }

                @Override
                public void callbackErr(int err) {
                    if (checkView()) {
                        view.completeRefresh();
                        view.showError(err);
                    }
                }
            });
        } else {
            SaasManager.getSaasService().reqFeiyongedList(cursor, new ISaasNotifyCallback.DriverBillListCurrentCallback() {
                @Override
                public void callbackSucc(List<DriverWayInfoBean> data) {
                    if (checkView()) {
                        view.handleFeiyong(data);
                        view.completeRefresh();
                    }
                }

                @Override
                public void callbackErr(int err) {
                    if (checkView()) {
                        view.completeRefresh();
                        view.showError(err);
                    }
                }
            });
        }
    }
}
