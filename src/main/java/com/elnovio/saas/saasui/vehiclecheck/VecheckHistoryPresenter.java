/*
 * Sends vehicle-check history requests to the VehicleCheckManager service and passes each result
 * back to the view. It also relays the service's check-submitted event to the view. initNotify
 * builds the listener object that registNotify adds and unRegistNotify removes, so both calls pass
 * the same instance. Both history requests share one callback, and every callback step runs only
 * while checkView passes.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.saas.vehiclechecklib.constant.IVehicleCheckCallback;
import com.elnovio.saas.vehiclechecklib.iservice.VehicleCheckManager;

import java.util.List;

/**
 * 检车历史
 */

public class VecheckHistoryPresenter extends BaseAbsPresenter<VecheckHistoryContract.View> implements VecheckHistoryContract.Presenter {

    private IVehicleCheckCallback.VecheckSubmitNotify vecheckSubmitNotify;


    public VecheckHistoryPresenter(VecheckHistoryContract.View view) {
        super(view);
    }


    @Override
    protected void initNotify() {
        super.initNotify();

        // Built here so that registNotify has an instance to register; unRegistNotify passes this
        // same object back to the service.
        vecheckSubmitNotify = new IVehicleCheckCallback.VecheckSubmitNotify() {
            @Override
            protected void notifyVecheckSubmited() {
                if (checkView()) {
                    view.notifyVecheckSubmited();
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        VehicleCheckManager.getService().registerVecheckSubmit(vecheckSubmitNotify);

    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        VehicleCheckManager.getService().unregisterVecheckSubmit(vecheckSubmitNotify);

    }

    @Override
    public void reqCheckHistory(String date, int page) {
        // Both requests route into vecheckHistoryCallback, so the view cannot tell which request a
        // reply belongs to.
        VehicleCheckManager.getService().reqVecheckHistory(date, page, vecheckHistoryCallback);
    }

    @Override
    public void reqCheckErrHistory(String date, int page) {
        VehicleCheckManager.getService().reqVecheckHistoryErr(date, page, vecheckHistoryCallback);
    }

    /**
     * On success the list is handled before completeRefresh hides progress; on failure progress is
     * cleared first and then the error toast is shown.
     */
    ISaasNotifyCallback.DriverUserCheckLogCallback vecheckHistoryCallback = new ISaasNotifyCallback.DriverUserCheckLogCallback() {
        @Override
        public void callbackSucc(List<CarCheckLog> checkLogs) {
            if (checkView()) {
                view.handleCheckList(checkLogs);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };
}
