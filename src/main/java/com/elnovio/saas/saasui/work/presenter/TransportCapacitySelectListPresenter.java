/*
 * Pages through the selectable transport-capacity list from the Saas2 service and passes each page
 * to the selection view. The callback ends the refresh before delivering the page or the error
 * code, and it skips the view when checkView() fails. recycle only defers to the base class.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.TransportCapacityBean;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.saas.saasui.work.contract.TransportCapacitySelectListContract;

import java.util.List;

public class TransportCapacitySelectListPresenter extends BaseAbsPresenter<TransportCapacitySelectListContract.View> implements TransportCapacitySelectListContract.Presenter {


    public TransportCapacitySelectListPresenter(TransportCapacitySelectListContract.View view) {
        super(view);
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    public void getTransportCapacity(int cursor) {

        // The cursor is forwarded as is, and each result goes to handleSucc, so the view decides
        // whether to append the page or replace the list.
        Saas2Manager.getSaasService().getTransportCapacityList(cursor ,new ISaas2NotifyCallback.TransportCapacityCallBack() {
            @Override
            public void callbackSucc(List<TransportCapacityBean> data) {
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
