/*
 * Loads two independent pieces of data for the invoice screen from the transport service: the
 * enterprise user info and the invoice record. Each request is asynchronous and is not ordered
 * against the other. Both end the view's refresh first and then deliver the data or the error
 * code, doing nothing if checkView() fails.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.entities.local.Fapiao;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.TransportService;
import com.elnovio.saas.saasui.work.contract.FapiaoContract;

public class FapiaoPresenter extends BaseAbsPresenter<FapiaoContract.View> implements FapiaoContract.Presenter {
    public FapiaoPresenter(FapiaoContract.View view) {
        super(view);
    }

    @Override
    public void reqEntInfo() {
        // A view that shows both results can get two completeRefresh calls, one per answered
        // request, in whatever order the answers arrive.
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleEneInfo(data);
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
    public void reqFapiao() {
        // Takes no arguments, so which invoice comes back is decided by the service.
        TransportService.getInstance().reqFapiao(new ITransportNotifyCallback.FapiaoDriverCallBack() {
            @Override
            public void callbackSucc(Fapiao data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleFapiao(data);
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
