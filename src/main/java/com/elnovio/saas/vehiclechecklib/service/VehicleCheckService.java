/*
 * Vehicle-check requests from the app become calls on other services or remote packets, and each
 * answer goes back through the caller's callback. Event and history requests first get the
 * enterprise id from TransportService.checkEntInfoConfirmedNew. They then build a packet on the
 * work runnable and pass it to commonSend with a command number. Truck lists go to Saas2Manager,
 * and single checks and project lists go to the exam services. Multi-part work runs through helper
 * request objects whose listeners pass on success or error. Submissions raise notifyUI with the
 * same code that registerVecheckSubmit and unregisterVecheckSubmit use.
 */
package com.elnovio.saas.vehiclechecklib.service;

import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.busi.entities.CheckResult;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.ITransportService;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.busi.service.ExamManager;
import com.elnovio.busi.service.ExamService;
import com.elnovio.busi.service.TransportService;
import com.elnovio.saas.vehiclechecklib.constant.IVehicleCheckCallback;
import com.elnovio.saas.vehiclechecklib.constant.VehicleCheckDefine;
import com.elnovio.saas.vehiclechecklib.iservice.IVehicleCheckService;
import com.elnovio.saas.vehiclechecklib.remote.pkgs.VecheckHistoryPkg;
import com.elnovio.saas.vehiclechecklib.remote.pkgs.VehicleCheckEventsPkg;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;

import java.util.ArrayList;
import java.util.List;

public class VehicleCheckService extends BaseService implements VehicleCheckDefine, IVehicleCheckService{


    /**
     * Private, so instances come only from getInstance.
     */
    private VehicleCheckService(){

    }

    /**
     * Lazily created single instance shared by every caller; it is assigned only inside
     * getInstance.
     */
    private static VehicleCheckService instance;


    /**
     * The outer check skips the lock once the instance exists. The inner check stops a thread that
     * waited on the lock from building a second instance after another thread already built one.
     */
    public static VehicleCheckService getInstance(){
        if(instance == null){
            synchronized (VehicleCheckService.class){
                if(instance == null){
                    instance = new VehicleCheckService();
                }
            }
        }
        return instance;
    }


    /**
     * Supplies the work thread name through the base class hook; the process side uses its own
     * thread names.
     */
    @Override
    protected String getWorkThreadName() {
        return "VE_CHECK_THREAD";
    }

    /**
     * Returns 60, the same id VehicleCheckServiceProcess reports, and both classes return the same
     * VehicleCheckServiceShare singleton from getServiceShare.
     */
    @Override
    public int getServiceId() {
        return 60;
    }

    @Override
    public VehicleCheckServiceShare getServiceShare() {
        return VehicleCheckServiceShare.getInstance();
    }

    @Override
    public void reqVecheckEvents(IVehicleCheckCallback.VecheckEventsCallback callback) {
        // Building the packet waits until checkEntInfoConfirmedNew calls back with the enterprise
        // id, and the packing and sending are handed to work(...) rather than run inside that
        // callback.
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        final String year = "2025";
                        String pkg = VehicleCheckEventsPkg.pkgVehicleCheckEvents(year, entId);
                        commonSend(17, pkg, callback);
                    }
                });
            }
        });
    }

    @Override
    public void reqVecheckLastData(ISaasNotifyCallback.DriverUserCheckLogCallback callback) {
        // Latest data is page 1 of the history with an empty date and the full status list that
        // reqVecheckHistory sends.
        reqVecheckHistory("", 1, callback);
    }

    @Override
    public void reqVecheckTruckList(String keyword, int page,
            ISaas2NotifyCallback.TruckListCallback callback) {
        // Passes straight through to the SaaS service; keyword and page are not checked here.
        Saas2Manager.getSaasService().reqTruckList(keyword,page,callback);
    }


    @Override
    public void reqVecheckTruckGuaList(String keyword, int page,
            ISaas2NotifyCallback.TruckListCallback callback) {
        // Same pass-through as reqVecheckTruckList, but to reqTruckGuaList.
        Saas2Manager.getSaasService().reqTruckGuaList(keyword,page,callback);
    }

    @Override
    public void reqVecheckHistory(final String date, final int page,
            final ISaasNotifyCallback.DriverUserCheckLogCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        // Status filter sent with the packet covers all five values from -1 to 3.
                        // Apart from this list, reqVecheckHistory and reqVecheckHistoryErr build
                        // the same packet and send it under command 107.
                        List<Integer> statusList = new ArrayList<>();
                        statusList.add(-1);
                        statusList.add(0);
                        statusList.add(1);
                        statusList.add(2);
                        statusList.add(3);
                        String pkg = VecheckHistoryPkg.pkgVecheckHistory(page, entId, date, statusList);
                        commonSend(107, pkg, callback);
                    }
                });
            }
        });
    }

    @Override
    public void reqVecheckHistoryErr(final String date, final int page,
            final ISaasNotifyCallback.DriverUserCheckLogCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        // Only statuses 1 and 3 are requested; this list is the sole difference
                        // from reqVecheckHistory.
                        List<Integer> statusList = new ArrayList<>();
                        statusList.add(1);
                        statusList.add(3);
                        String pkg = VecheckHistoryPkg.pkgVecheckHistory(page, entId, date, statusList);
                        commonSend(107, pkg, callback);
                    }
                });
            }
        });
    }

    @Override
    public void reqVecheckSubmitSingle(int carCeId,int checkId,int projectId,
            int itemId,int result,List<CircleFile> fileList,String reason,int waring,
            String syncData,String syncVarId
            ,final IExamCallbackNotify.HandPaperCallback handPaperCallback) {
         // On success, notifyUI fires with the submit code before the caller's callback runs; on
         // error it does not fire, unlike in reqVecheckSubmit. A null handPaperCallback is allowed
         // because both branches check for it.
         ExamManager.getExamService().reqHandCheck(carCeId,checkId,projectId,itemId,result,fileList,reason,waring,syncData,syncVarId,new IExamCallbackNotify.HandPaperCallback() {
            @Override
            public void callbackSucc(ExamResult1 data) {
                notifyUI(1006633216);
                if(handPaperCallback!=null){
                    handPaperCallback.callbackSucc(data);
                }
            }

            @Override
            public void callbackErr(int errType) {
                if(handPaperCallback!=null){
                    handPaperCallback.callbackErr(errType);
                }
            }
        });
    }



    @Override
    public void reqVecheckSubmit(final CheckResult data, String source, String videoUid,
            final INotifyCallBack.CommonCallback callback) {
        // Car record id and item list are read from data, so data must be non-null; its
        // temporary-error flag and count are copied onto the request before start.
        MultiVecheckSubmitRequest request = new MultiVecheckSubmitRequest(
                data.getCarCeId(), data.getList(), source, videoUid);
        request.setHasTmpError(data.getHasTmpError())
                .setTmpErrCount(data.getTmpErrCount())
                .setOnSubmitListener(new MultiVecheckSubmitRequest.OnSubmitListener() {
                    // callback is used without a null check, so callers must pass one; notifyUI
                    // follows it in both branches, so registered submit notifiers hear about every
                    // outcome.
                    @Override
                    public void onSubmitSuccess() {
                        callback.callbackSucc();
                        notifyUI(1006633216);
                    }

                    @Override
                    public void onSubmitError(int errCode) {
                        callback.callbackErr(errCode);
                        notifyUI(1006633216);
                    }
                }).start();
    }



    @Override
    public void reqVecheckDetail(int carCeId, final IExamCallbackNotify.CheckFailedListCallBack callback) {
        // The detail request reports either its list or an error count to callback, which may be
        // null.
        new VecheckDetailMultiRequest(carCeId).setOnRequestListener(new VecheckDetailMultiRequest.OnRequestListener() {
            @Override
            public void onRequestSuccess(List<CheckFailedBean> data) {
                if (callback != null) {
                    callback.callbackSucc(data);
                }
            }

            @Override
            public void onRequestError(int errCount) {
                if (callback != null) {
                    callback.callbackErr(errCount);
                }
            }
        }).request();
    }

    @Override
    public void reqVecheckDetailErr(int carCeId,
            final IExamCallbackNotify.CheckFailedListCallBack callback) {
        // Same as reqVecheckDetail except for the extra true constructor argument.
        new VecheckDetailMultiRequest(carCeId, true).setOnRequestListener(new VecheckDetailMultiRequest.OnRequestListener() {
            @Override
            public void onRequestSuccess(List<CheckFailedBean> data) {
                if (callback != null) {
                    callback.callbackSucc(data);
                }
            }

            @Override
            public void onRequestError(int errCount) {
                if (callback != null) {
                    callback.callbackErr(errCount);
                }
            }
        }).request();
    }

    @Override
    public void reqVecheckProjects(
            int entId,int userId,String plate,String date,int pageNum, String transId,
            final IExamCallbackNotify.CheckListCallback callback) {
        // Fetches the daily check first, then runs MultiVecheckProjectRequest over its items
        // before answering; callback is used unchecked, so it must be non-null.
        ExamManager.getExamService().reqDailyCheck(entId, userId, plate, date, pageNum, transId, new IExamCallbackNotify.CheckListCallback() {
            @Override
            public void callbackSucc(final CheckResult data) {

                List<CheckBean> items = data.getList();
                // A null or empty item list short-circuits: the caller gets callbackSucc(null)
                // rather than an empty CheckResult, so callers must handle a null result.
                if (items == null || items.isEmpty()) {
                    callback.callbackSucc(null);
                    return;
                }

                new MultiVecheckProjectRequest(items)
                    .setOnRequestFinishListener(new MultiVecheckProjectRequest.OnRequestFinishListener() {
                        @Override
                        public void onRequestSuccess() {
                            // The listener carries no data, so the reply is the same CheckResult
                            // object that reqDailyCheck delivered.
                            callback.callbackSucc(data);
                        }

                        @Override
                        public void onRequestError(int errCount) {
                            callback.callbackErr(errCount);
                        }
                    }).start();
            }


            @Override
            public void callbackErr(int errCount) {
                callback.callbackErr(errCount);
            }
        });
    }

    @Override
    public void reqVecheckUncheckedDetail(int userId, int carCeId,
            final IExamCallbackNotify.CheckListCallback callback) {
        // Builds a CheckResult holding only the items not yet checked for carCeId, then runs
        // MultiVecheckProjectRequest over them before replying.
        ExamService.getInstance().reqCheckItemDetails(userId, false, carCeId, new IExamCallbackNotify.CheckFailedListCallBack() {
            @Override
            public void callbackSucc(List<CheckFailedBean> data) {
                // 封装数据并发起请求
                final CheckResult result = new CheckResult();
                result.setCarCeId(carCeId);
                // 部分检查信息已更新，将检查过的项剔除
                List<CheckBean> chkItems = result.getList();
                int tmpErrCount = 0;
                boolean hasTmpError = false;
                // data is iterated without a null check. Checked items are skipped, and those with
                // isPass 2 are counted. For example, (checked, pass 2), (checked, pass 1),
                // (unchecked, proId 42) give tmpErrCount 1, hasTmpError true and one bean with
                // ceId 42.
                for (CheckFailedBean item : data) {
                    if (item.getIsChecked() == 1) {
                        if(item.getIsPass() == 2) {
                            hasTmpError = true;
                            tmpErrCount++;
                        }
                        continue;
                    }
                    CheckBean bean = new CheckBean();
                    bean.setCeId(item.getVecheckProId());
                    chkItems.add(bean);
                }

                result.setTmpErrCount(tmpErrCount);
                result.setHasTmpError(hasTmpError);

                // Unlike reqVecheckProjects there is no empty-list shortcut: if every item was
                // already checked, an empty list still goes to MultiVecheckProjectRequest.
                new MultiVecheckProjectRequest(chkItems)
                        .setOnRequestFinishListener(new MultiVecheckProjectRequest.OnRequestFinishListener() {
                            @Override
                            public void onRequestSuccess() {
                                // Replies with the locally built result, which carries the
                                // temporary-error count and flag set above.
                                callback.callbackSucc(result);
                            }

                            @Override
                            public void onRequestError(int errCount) {
                                callback.callbackErr(errCount);
                            }
                        }).start();
            }

            @Override
            public void callbackErr(int errType) {
                callback.callbackErr(errType);
            }
        });
    }

    @Override
    public void registerVecheckSubmit(IVehicleCheckCallback.VecheckSubmitNotify notify) {
        // Uses the same code that the submit methods pass to notifyUI, so this notifier is reached
        // after submits.
        registNotifier(1006633216, notify);
    }

    @Override
    public void unregisterVecheckSubmit(IVehicleCheckCallback.VecheckSubmitNotify  notify) {
        // Removes the notifier from that same submit code.
        unRegistNotifier(1006633216, notify);
    }
}
