/*
 * Asks the Saas2 service for the car-out records of one bill and passes either the returned list
 * or the error code to the attached trip view.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.CarOutInfo;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.saas.saasui.driver.contract.TripContract;

import java.util.List;

public class TripPresenter extends BaseAbsPresenter<TripContract.View> implements TripContract.Presenter {

    public static final String TAG = TripPresenter.class.getSimpleName();

    public TripPresenter(TripContract.View view) {
        super(view);
    }

    @Override
    public void getCarOutInfo(long billId) {
        // The call is asynchronous. Each callback first ends the view's refresh state and then
        // delivers the data or the error. Neither callback touches the view once checkView()
        // fails.
        Saas2Manager.getSaasService().getCarOut(0, billId, new ISaas2NotifyCallback.CarOutInfoCallback() {
            @Override
            public void callbackSucc(List<CarOutInfo> infos) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleCheckInfo(infos);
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
