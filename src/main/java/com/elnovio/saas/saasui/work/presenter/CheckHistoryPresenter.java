/*
 * Requests one page of vehicle-check records for a licence plate and shows them in the
 * check-history view. A single callback object is built first and shared by both service calls, so
 * success and error handling are the same whichever endpoint is chosen. On success the list is
 * handed over before the refresh ends.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.saas.saasui.work.contract.CheckHistoryContract;
import com.elnovio.saas.vehiclechecklib.iservice.VehicleCheckManager;

import java.util.List;

public class CheckHistoryPresenter extends BaseAbsPresenter<CheckHistoryContract.View> implements CheckHistoryContract.Presenter {
    public CheckHistoryPresenter(CheckHistoryContract.View view) {
        super(view);
    }

    @Override
    public void reqCheckHistory(String licensePlate, int page, List<Integer> list) {
        // The abnormal tab's list (1 alone, without 0) asks for the abnormal checks only; a list
        // of CarCheckLog comes back.
        ISaasNotifyCallback.DriverUserCheckLogCallback callback =
                new ISaasNotifyCallback.DriverUserCheckLogCallback() {
                    @Override
                    public void callbackSucc(List<CarCheckLog> data) {
                        if (checkView()) {
                            view.handleCheckList(data);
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
                };
        // Any list holding 0 selects the full history, and every other list, including an empty
        // one, selects the abnormal-only request. For example, [0, 1] goes to the full history,
        // while [1] or [] goes to the abnormal-only request.
        if (list.contains(0)) {
            VehicleCheckManager.getService().reqVecheckHistory(licensePlate, page, callback);
        } else {
            VehicleCheckManager.getService().reqVecheckHistoryErr(licensePlate, page, callback);
        }
    }
}
