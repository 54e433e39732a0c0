/*
 * Fetches delivery lines for a view: getLineList passes the end address and cargo type id to the
 * TransportService singleton and relays the reply to the view. On either outcome completeRefresh
 * is called first, then the list or the error code is delivered, and only while checkView()
 * returns true.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.LineBean;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.TransportService;
import com.elnovio.saas.saasui.driver.contract.LineListContract;

import java.util.List;

public class LineListPresenter extends BaseAbsPresenter<LineListContract.View>
       implements LineListContract.Presenter {

    public LineListPresenter(LineListContract.View view) {
        super(view);
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    public void getLineList(String endAddr, int cargoTypeId) {
        TransportService.getInstance().getLineList(endAddr, cargoTypeId, new ITransportNotifyCallback.LineListCallBack() {
            @Override
            public void callbackSucc(List<LineBean> lineBeanList) {
                // When checkView() returns false the reply is dropped, and neither completeRefresh
                // nor handleSucc is called.
                if (checkView()) {
                    view.completeRefresh();
                    view.handleSucc(lineBeanList);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView()){
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }
}
