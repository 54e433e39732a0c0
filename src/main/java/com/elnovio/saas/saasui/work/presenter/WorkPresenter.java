/*
 * Connects the work screen's view to two backend services. Each request method starts an
 * asynchronous call: the emergency count and the unread waybill count go through the SaaS service,
 * and the user info goes through the transport service. The result comes back through an anonymous
 * callback. Every success and error callback checks checkView() before it touches the view. It
 * then ends the view's refresh state and passes on either the data or the error code.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.busi.service.TransportService;
import com.elnovio.saas.saasui.work.contract.WorkContract;

public class WorkPresenter extends BaseAbsPresenter<WorkContract.View> implements WorkContract.Presenter {
    /**
     * The view is handed to the base presenter, which holds it in the inherited view field that
     * the callbacks use.
     */
    public WorkPresenter(WorkContract.View view) {
        super(view);
    }

    @Override
    public void reqEmergencyNum() {
        SaasManager.getSaasService().reqEmergencyNum(new ISaasNotifyCallback.EmergencyNumCallBack() {
            @Override
            public void callbackSucc(Integer num) {
                // Each callback uses the view only after checkView() returns true; otherwise the
                // result is dropped silently.
                if(checkView()){
                    view.completeRefresh();
                    view.handleEmergencyNum(num);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if(checkView()){
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }

    @Override
    public void reqWaybillUnreadNum() {
        SaasManager.getSaasService().reqWaybillUnreadNum(new ISaasNotifyCallback.WaybillUnreadNumCallBack() {
            @Override
            public void callbackSucc(Integer num) {
                if(checkView()){
                    // Here the count is delivered before completeRefresh(), which is the reverse
                    // of the order in the other callbacks.
                    view.handleWaybllUnreadNum(num);
                    view.completeRefresh();
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if(checkView()){
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }

    @Override
    public void reqUserInfo() {
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo userInfo) {
                if(checkView()){
                    view.completeRefresh();
                    view.handleUserInfo(userInfo);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if(checkView()){
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }
}
