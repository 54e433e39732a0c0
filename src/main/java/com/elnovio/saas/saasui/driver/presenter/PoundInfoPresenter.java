/*
 * Connects a waybill pound screen to two services: SaasManager for waybill details, the timeline
 * and pound and car-bill notifications, and Saas2Manager for an evaluation. The three notify
 * fields are created in initNotify, then registered in registNotify and unregistered in
 * unRegistNotify, so registration relies on initNotify having run first. Request replies reach the
 * view only when checkView() returns true.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.OrderDetailsEvaluate;
import com.elnovio.busi.entities.bean.WaybillTimeLine;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.saasui.driver.contract.PoundInfoContract;

import java.util.List;

public class PoundInfoPresenter extends BaseAbsPresenter<PoundInfoContract.View>
        implements PoundInfoContract.Presenter {

    public static final String TAG = PoundInfoPresenter.class.getSimpleName();

    /**
     * These stay null until initNotify assigns them, and the same instances are passed to both the
     * register and the unregister calls.
     */
    private ISaasNotifyCallback.CheckPoundNotify checkPoundNotify;
    private ISaasNotifyCallback.UploadPoundNotify uploadPoundNotify;
    private ISaasNotifyCallback.CreateCarBillNotify createCarBillNotify;

    /**
     * One shared callback serves every reqWayBillsInfoList call. Unlike the other replies here, it
     * delivers the data or the error before calling completeRefresh.
     */
    private ISaasNotifyCallback.DriverBillDetailsCallback truckbillPoundInfoCallback = new ISaasNotifyCallback.DriverBillDetailsCallback() {

        @Override
        public void callbackSucc(DriverWayInfoBean driverWayInfoBean) {
            if (checkView()) {
                view.handleWaybillsInfoList(driverWayInfoBean);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };


    public PoundInfoPresenter(PoundInfoContract.View view) {
        super(view);
    }

    @Override
    protected void registNotify() {
        // Passes the fields as they stand when called, so if initNotify has not yet run, null is
        // passed for each.
        super.registNotify();
        SaasManager.getSaasService().registReportPoundNotify(uploadPoundNotify);
        SaasManager.getSaasService().registCheckPoundNotify(checkPoundNotify);
        SaasManager.getSaasService().registCreateCarBillNotify(createCarBillNotify);
    }

    @Override
    protected void unRegistNotify() {
        // Unregisters the same three instances that registNotify registered.
        super.unRegistNotify();
        SaasManager.getSaasService().unRegistReportPoundNotify(uploadPoundNotify);
        SaasManager.getSaasService().unRegistCheckPoundNotify(checkPoundNotify);
        SaasManager.getSaasService().unRegistCreateCarBillNotify(createCarBillNotify);


    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // Upload and check notifications both call handlePoundUploadInfo, so the call alone does
        // not tell the view which one fired.
        uploadPoundNotify = new ISaasNotifyCallback.UploadPoundNotify() {
            @Override
            public void notifyPoundUpload() {
                if (checkView()) {
                    view.handlePoundUploadInfo();
                }
            }
        };

        checkPoundNotify = new ISaasNotifyCallback.CheckPoundNotify() {
            @Override
            public void notifyPoundCheck() {
                if (checkView()) {
                    view.handlePoundUploadInfo();
                }
            }
        };

        createCarBillNotify = new ISaasNotifyCallback.CreateCarBillNotify() {
            @Override
            public void notifyCarBillCheck() {
                view.handleCreateCarBIll();
            }
        };

    }

    @Override
    public void reqWayBillsInfoList(int getBillWay, int driverId) {
        // Results arrive through the shared truckbillPoundInfoCallback, not a callback made for
        // each call.
        SaasManager.getSaasService().reqWayBillsInfoList(getBillWay,  driverId, truckbillPoundInfoCallback);
    }

    @Override
    public void reqTimeLine(int driverBillId) {
        // Fetches the timeline of one driver bill and hands the list to the view after ending the
        // refresh.
        SaasManager.getSaasService().reqWaybillTimeLine(driverBillId, new ISaasNotifyCallback.DriverBillListTimeLineCallback() {
            @Override
            public void callbackSucc(List<WaybillTimeLine> waybillTimeLineList) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleTimeLine(waybillTimeLineList);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }

    @Override
    public void reqEvaluate(int id) {
        // The evaluation comes from Saas2Manager's service, not SaasManager's, and arrives as one
        // OrderDetailsEvaluate.
        Saas2Manager.getSaasService().reqEvaluate(id, new ISaas2NotifyCallback.SafetyEvaluationCallBack() {
            @Override
            public void callbackSucc(OrderDetailsEvaluate evaluateList) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleEvaluate(evaluateList);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }
}
