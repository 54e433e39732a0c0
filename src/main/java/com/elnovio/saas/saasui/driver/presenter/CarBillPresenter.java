/*
 * Connects the car-bill screen to the SaaS service. The view can ask for a page of bills, a delete
 * or a fee confirmation. Each request goes through SaasManager with its own anonymous callback.
 * When checkView() passes, that callback ends the view's refresh and then hands over the result or
 * the error code. Separately, initNotify builds a CreateCarBillNotify listener that registNotify
 * adds to the same service and unRegistNotify removes, so car-bill push events reach the view as
 * handleAddOrModify.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.CarBillBean;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.saasui.driver.contract.CarBillContract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class CarBillPresenter extends BaseAbsPresenter<CarBillContract.View> implements CarBillContract.Presenter {

    public CarBillPresenter(CarBillContract.View view) {
        super(view);
    }

    @Override
    public void reqCarBillList(int type, int page) {
        // Both type and page are forwarded unchanged. Either outcome first calls completeRefresh,
        // so the view's loading state ends before the list or the error code arrives.
        SaasManager
                .getSaasService()
                .reqCarBillList(type, page, new ISaasNotifyCallback.CarBillListCallback() {
                    @Override
                    public void callbackSucc(List<CarBillBean> result) {
                        if (checkView()) {
                            view.completeRefresh();
                            view.handleCarBillList(result);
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

    @Override
    public void reqDeleteCarBill(int type, int id) {
        // On success the view only gets handleDelete. This method sends no new list request, so
        // any reload has to come from the view.
        SaasManager.getSaasService().reqDeleteCarBill(type, id, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleDelete();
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

    @Override
    public void reqFeiyongConfirm(int type) {
        // Only the type is sent. Success ends the refresh and shows the confirmation, and failure
        // ends it and shows the error code.
        SaasManager.getSaasService().reqFeiyongConfirm(type, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.showConfirm();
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

    /**
     * This field is assigned only in initNotify and stays null until then. registNotify and
     * unRegistNotify both read it, so initNotify has to run before registNotify.
     */
    private ISaasNotifyCallback.CreateCarBillNotify notify;

    @Override
    protected void initNotify() {
        super.initNotify();
        notify = new ISaasNotifyCallback.CreateCarBillNotify() {
            @Override
            public void notifyCarBillCheck() {
                view.handleAddOrModify();
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // The instance registered here is the one unRegistNotify later removes, so the field must
        // not be reassigned between the two calls.
        SaasManager.getSaasService().registCreateCarBillNotify(notify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        SaasManager.getSaasService().unRegistCreateCarBillNotify(notify);
    }
}
