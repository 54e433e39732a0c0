/*
 * Loads capacity details for one record by id through the Saas2 service, either the car kind or
 * the gua kind, and forwards the result to one shared view. Both requests have the same shape: an
 * asynchronous callback first ends the view's refresh and then delivers either the details or the
 * error code. The callback does nothing when checkView() fails. recycle only defers to the base
 * class.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.CarTransportCapacityDetails;
import com.elnovio.busi.entities.bean.GuaTransportCapacityDetails;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.saas.saasui.work.contract.CarTransportCapacityContract;

public class CarTransportCapacityDetailsPresenter extends BaseAbsPresenter<CarTransportCapacityContract.View> implements CarTransportCapacityContract.Presenter {


    public CarTransportCapacityDetailsPresenter(CarTransportCapacityContract.View view) {
        super(view);
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    public void getGuaTransportCapacityDetails(int id) {
        // The id goes to the gua endpoint. Its result is routed to handleGuaSUcc, kept apart from
        // the car result's handleSucc, so the view can tell the two answers apart.
        Saas2Manager.getSaasService().getGuaTransportCapacityDetails(id,new ISaas2NotifyCallback.GuaTransportCapacityCallBack() {
            @Override
            public void callbackSucc(final GuaTransportCapacityDetails data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleGuaSUcc(data);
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


    @Override
    public void getTransportCapacityDetails(int id) {
        Saas2Manager.getSaasService().getCarTransportCapacityDetails(id,new ISaas2NotifyCallback.CarTransportCapacityCallBack() {
            @Override
            public void callbackSucc(CarTransportCapacityDetails data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleSucc(data);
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
