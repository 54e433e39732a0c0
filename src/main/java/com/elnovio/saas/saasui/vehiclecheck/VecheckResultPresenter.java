/*
 * Fetches check data for a record id and forwards results to the view, guarding each callback with
 * checkView so a detached view gets nothing. reqCheckProcess goes through ExamService, and
 * reqCheckDetail goes through the vehicle check service with one shared callback. On every path,
 * success and error both call completeRefresh.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.busi.entities.CheckProcessBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.vehiclechecklib.iservice.VehicleCheckManager;

import java.util.List;

public class VecheckResultPresenter extends BaseAbsPresenter<VecheckResultContract.View> implements VecheckResultContract.Presenter {

    public VecheckResultPresenter(VecheckResultContract.View view) {
        super(view);
    }

    @Override
    public void reqCheckProcess(int rfId) {
        ExamService.getInstance().reqCheckProcess(rfId, new IExamCallbackNotify.CheckProcessCallBack() {
            @Override
            public void callbackSucc(List<CheckProcessBean> checkProcessBeans) {
                // Hands over the data before completeRefresh; the list callback below does these
                // two in the reverse order.
                if (checkView()) {
                    view.handleCheckProcess(checkProcessBeans);
                    view.completeRefresh();
                }
            }

            @Override
            public void callbackErr(int code) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(code);
                }
            }
        });
    }

    /**
     * One instance serves both detail queries, so replies from either query arrive in
     * handleCheckList with nothing to tell them apart.
     */
    private IExamCallbackNotify.CheckFailedListCallBack callback = new IExamCallbackNotify.CheckFailedListCallBack() {
        @Override
        public void callbackSucc(List<CheckFailedBean> list) {
            if(checkView()) {
                view.completeRefresh();
                view.handleCheckList(list);
            }
        }

        @Override
        public void callbackErr(int code) {
            if(checkView()){
                view.completeRefresh();
                view.showError(code);
            }
        }
    };

    @Override
    public void reqCheckDetail(boolean isVecheck, int rfId) {
        // isVecheck false asks reqVecheckDetail; true asks reqVecheckDetailErr.
        if(!isVecheck) {
            VehicleCheckManager.getService().reqVecheckDetail(rfId, callback);
        }else{
            VehicleCheckManager.getService().reqVecheckDetailErr(rfId, callback);
        }
    }
}
