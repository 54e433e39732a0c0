/*
 * Drives the driver's current-waybill list. It pages current waybills, polls the first page for
 * loop updates, and sends actions on single waybills (perform, accept, refuse, mark read, exam
 * result) to the SaaS services. Each outcome is passed to the view only when checkView() passes.
 * initNotify builds five push listeners, registNotify registers them with TransportManager and
 * SaasManager, and unRegistNotify removes them in the same order. Three of those listeners only
 * call handleRefresh, so accept events, pound uploads and car-bill checks all reload the list. The
 * listeners are assigned only in initNotify, so registNotify relies on it having run first.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.saas.saasui.driver.contract.DriverCurrentWaybillListContract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class DriverCurrentWaybillListPresenter extends BaseAbsPresenter<DriverCurrentWaybillListContract.View> implements DriverCurrentWaybillListContract.Presenter {

    public static final String TAG = DriverCurrentWaybillListPresenter.class.getSimpleName();

    public DriverCurrentWaybillListPresenter(DriverCurrentWaybillListContract.View view) {
        super(view);
    }

    /**
     * These listener fields are null until initNotify assigns them. registNotify and
     * unRegistNotify pass the same instances, so each removal matches its registration.
     */
    private ISaasNotifyCallback.DriverNewBillNotify driverNewBillNotify;


    private ISaasNotifyCallback.SignInLoadPushNotify signInPushNotify;
    private ISaasNotifyCallback.MyNotify acceptOrRefuseNotify;
    /**
     * A single callback instance is created with the presenter and reused by every
     * reqDriverCurrentBills call. Unlike the other callbacks here, it updates the view before
     * calling completeRefresh.
     */
    private ISaasNotifyCallback.DriverBillListCurrentCallback currentCallback = new ISaasNotifyCallback.DriverBillListCurrentCallback() {
        @Override
        public void callbackSucc(List<DriverWayInfoBean> result) {
            if (checkView()) {
                view.handleDriverCurrentBills(result);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };
    private ISaasNotifyCallback.UploadPoundNotify uploadPoundNotify;
    private ISaasNotifyCallback.CreateCarBillNotify createCarBillNotify;

    @Override
    protected void initNotify() {
        super.initNotify();
        // The new-bill push comes from the transport service rather than the SaaS service. It
        // calls its own view method, handleDriverNewBill, instead of handleRefresh.
        driverNewBillNotify = new ISaasNotifyCallback.DriverNewBillNotify() {
            @Override
            public void notifyDriverNewBill() {
                if (checkView()) {
                    view.handleDriverNewBill();
                }
            }
        };

        // A sign-in push is forwarded as view.SignInNotify, with nothing passed along.
        signInPushNotify = new ISaasNotifyCallback.SignInLoadPushNotify() {
            @Override
            public void signinPush() {
                if (checkView()) {
                    view.SignInNotify();
                }
            }
        };
        // Registered through registDriverAccept. An accept or refuse push reloads the list through
        // handleRefresh.
        acceptOrRefuseNotify = new ISaasNotifyCallback.MyNotify() {
            @Override
            public void notifyMy() {
                if (checkView()) {
                    view.handleRefresh();
                }
            }
        };
        uploadPoundNotify = new ISaasNotifyCallback.UploadPoundNotify() {
            @Override
            public void notifyPoundUpload() {
                if (checkView()) {
                    view.handleRefresh();
                }
            }
        };
        createCarBillNotify = new ISaasNotifyCallback.CreateCarBillNotify() {
            @Override
            public void notifyCarBillCheck() {
                if (checkView()) {
                    view.handleRefresh();
                }
            }
        };
    }

    @Override
    public void reqDriverCurrentBills(int page) {
        // The page number is passed through, and the results go to the shared currentCallback
        // above.
        SaasManager.getSaasService().reqDriverBillListCurrent(page, currentCallback);
    }

    @Override
    public void reqDriverLoopBills() {
        // The page is fixed at 1. Neither outcome calls completeRefresh, so a loop poll leaves the
        // view's refresh state alone. Loop results go to handleDriverLoopBills instead of
        // handleDriverCurrentBills.
        SaasManager.getSaasService().reqDriverBillListLoop(1, new ISaasNotifyCallback.DriverBillListCurrentCallback() {
            @Override
            public void callbackSucc(List<DriverWayInfoBean> result) {
                if (checkView()) {
                    view.handleDriverLoopBills(result);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // The order is transport new-bill, sign-in, accept, pound report, then car-bill.
        // unRegistNotify removes them in the same order.
        TransportManager.getTransportService().registerDriverNewBill(driverNewBillNotify);
        SaasManager.getSaasService().registSignInNotify(signInPushNotify);
        SaasManager.getSaasService().registDriverAccept(acceptOrRefuseNotify);
        SaasManager.getSaasService().registReportPoundNotify(uploadPoundNotify);
        SaasManager.getSaasService().registCreateCarBillNotify(createCarBillNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        TransportManager.getTransportService().unregisterDriverNewBill(driverNewBillNotify);
        SaasManager.getSaasService().unRegistSignInNotify(signInPushNotify);
        SaasManager.getSaasService().unRegistDriverAccept(acceptOrRefuseNotify);
        SaasManager.getSaasService().unRegistReportPoundNotify(uploadPoundNotify);
        SaasManager.getSaasService().unRegistCreateCarBillNotify(createCarBillNotify);
    }

    @Override
    public void zhixing(int wayBillId) {
        // This call goes through Saas2Manager, not SaasManager. On success the view ends its
        // refresh and then reloads through handleRefresh.
        Saas2Manager.getSaasService().performWaybill(wayBillId, new INotifyCallBack.CommonCallback() {

            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleRefresh();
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
    public void reqAccept(int id) {
        // On success the view only ends its refresh. Unlike reqRefuse, this method does not call
        // handleAcceptOrRefuse.
        SaasManager.getSaasService().reqDriverAccept(id, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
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
    public void reqRefuse(int id) {
        // On success the view ends its refresh and then gets handleAcceptOrRefuse. On failure it
        // gets the error code.
        SaasManager.getSaasService().reqDriverRefuse(id, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleAcceptOrRefuse();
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
    public void reqWaybillRead(int messageId, int tag) {
        // messageId and tag are forwarded unchanged. Neither path calls completeRefresh, and
        // success reloads the list through handleRefresh.
        SaasManager.getSaasService().reqWayBillRead(messageId, tag, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.handleRefresh();
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.showError(errCode);
                }
            }
        });
    }

    /**
     * The waybill's exam result (cid 100); a failed request hands on null, so the detail still opens.
     */
    @Override
    public void reqExamResult(int wayBillId, int dangerId, int entId) {
        SaasManager.getSaasService().reqExamResult(wayBillId, dangerId, entId, new ISaasNotifyCallback.CarExamResultCallBack() {
            @Override
            public void callbackSucc(DriverResultBean result) {
                if (checkView()) {
                    view.handleExamResult(result);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.handleExamResult(null);
                }
            }
        });
    }
}
