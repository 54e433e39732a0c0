/*
 * Declares the requests a vehicle-check service offers, and brings in the callback base types
 * through IVehicleCheckCallback. Every method returns void and hands its result to the callback
 * passed in. Submit notifications work by subscription, so a listener passed to
 * registerVecheckSubmit should later be passed to unregisterVecheckSubmit.
 */
package com.elnovio.saas.vehiclechecklib.iservice;

import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckResult;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.saas.vehiclechecklib.constant.IVehicleCheckCallback;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.List;

public interface IVehicleCheckService extends IBaseService, IVehicleCheckCallback {
    /**
     * Results come back as a list of VeCheckEventBean through the events callback.
     */
    void reqVecheckEvents(VecheckEventsCallback eventsCallback);

    /**
     * Listeners get notifyVecheckSubmited each time the submit notification arrives.
     */
    void registerVecheckSubmit(VecheckSubmitNotify vecheckSubmitNotify);
    void unregisterVecheckSubmit(VecheckSubmitNotify vecheckSubmitNotify);

    /**
     * Submits a whole CheckResult for a vehicle and driver, reporting through the common callback.
     */
    void reqVecheckSubmit(CheckResult checkResult, String cheNo, String dirverId, INotifyCallBack.CommonCallback commonCallback);
    /**
     * Submits one checked item with its score, time limit, photo rule, photos, text and pass flag,
     * reporting through the hand-paper callback.
     */
    void reqVecheckSubmitSingle(int eventId, int caseId, int timeLimit, int score, int mustPhoto, List<CircleFile> picFiles, String desc, int isPass, String cheNo, String vin, IExamCallbackNotify.HandPaperCallback callback);

    void reqVecheckLastData(ISaasNotifyCallback.DriverUserCheckLogCallback driverUserCheckLogCallback);
    /**
     * beginIndex pages the history; the Err variant takes the same arguments and uses the same
     * callback type.
     */
    void reqVecheckHistory(String driverId, int beginIndex, ISaasNotifyCallback.DriverUserCheckLogCallback driverUserCheckLogCallback);
    void reqVecheckHistoryErr(String driverId, int beginIndex, ISaasNotifyCallback.DriverUserCheckLogCallback driverUserCheckLogCallback);
    /**
     * filterKey narrows the truck list and beginIndex pages it; the Gua variant has the same
     * shape.
     */
    void reqVecheckTruckList(String filterKey, int beginIndex, ISaas2NotifyCallback.TruckListCallback truckListCallback);
    void reqVecheckTruckGuaList(String filterKey, int beginIndex, ISaas2NotifyCallback.TruckListCallback truckListCallback);

    /**
     * Returns project lists through the check-list callback, which is also used by the paged
     * unchecked-detail request.
     */
    void reqVecheckProjects(int checkType, int stateMachineId, String query, String orderBy, int checkTotalLen, String owner, IExamCallbackNotify.CheckListCallback checkListCallback);
    void reqVecheckUncheckedDetail(int checkId, int pageIndex, IExamCallbackNotify.CheckListCallback checkListCallback);

    /**
     * Detail by check id and detail by error id both reply through the failed-list callback.
     */
    void reqVecheckDetail(int checkId, IExamCallbackNotify.CheckFailedListCallBack vcCheckFailedListCallback);
    void reqVecheckDetailErr(int errId, IExamCallbackNotify.CheckFailedListCallBack vcCheckFailedListCallback);
}
