/*
 * Processes emergency service responses after EmergencyProcess dispatches them. For a position
 * report, it pulls back the LocationBean sent with the request and reads the location id the
 * server returned. It then either bumps the repeat count of the stored last bean or stores the
 * sent bean as the new last one in EmergencyServiceShare. It also lets a thread waiting on its own
 * monitor resume when module data syncs.
 */
package com.elnovio.emergency.lib.service;

import com.elnovio.emergency.lib.constant.EmergencyDefine;
import com.elnovio.emergency.lib.entities.LocationBean;
import com.elnovio.emergency.lib.iservice.IEmergencyNotifyCallback;
import com.elnovio.emergency.lib.remote.LocationReportParser;
import com.google.gson.Gson;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class EmergencyServiceProcess extends BaseServiceProcess implements EmergencyDefine {

    private static volatile EmergencyServiceProcess instance;
    private final Gson gson = new Gson();

    static EmergencyServiceProcess getInstance() {
        if (instance == null) {
            synchronized (EmergencyServiceProcess.class) {
                if (instance == null) {
                    instance = new EmergencyServiceProcess();
                }
            }
        }
        return instance;
    }

    private EmergencyServiceProcess() {
    }

    @Override
    public BaseServiceShare getServiceShare() {
        return EmergencyServiceShare.getInstance();
    }

    @Override
    protected void syncModuleData() {
        YLog.d("outer TransportServiceProcess syncModuleData");
        // Locks the singleton because notify requires holding its monitor; it wakes one thread
        // waiting on that same object.
        synchronized (EmergencyServiceProcess.getInstance()) {
            EmergencyServiceProcess.getInstance().notify();
        }
    }

    @Override
    public void onStatusChanged() {
        YLog.d("outer TransportServiceProcess onStatusChanged");
    }

    @Override
    public void beforeSyncModuleData() {

    }

    @Override
    protected String getAckThreadName() {
        // No thread names are supplied for the ack and process threads.
        return null;
    }

    @Override
    protected String getProcessThreadName() {
        return null;
    }


    @Override
    public int getServiceId() {
        return SERVICE_ID;
    }

    public void handleLocationRepeat(final RspParam sharedRspParam) {
        LocationBean lParam = null;
        try {
            // Fetches the local parameter stored for this message id, expected to be the
            // LocationBean passed to commonSend. A missing or wrong-typed value leaves lParam
            // null, and the response is dropped.
            lParam = (LocationBean) getParam(sharedRspParam.getMsgId());
        } catch (Exception e) {
            e.printStackTrace();
            YLog.d(TAG, "handleLocationRepeat: parser error");
        }
        if (lParam == null) {
            YLog.d(TAG, "handleLocationRepeat: local param error");
            return;
        }
        final LocationBean finalLocationBean = lParam;

        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                String locationId = LocationReportParser.parserLocationReport(sharedRspParam.getParam());
                //直接用上一个bean的locationid和repeatcount判断
                LocationBean lastLocationBean = EmergencyServiceShare.getInstance().getLastReportBean();
                // Example: a first report returns id X and is stored with count 1; a later resend
                // of that same bean that returns X raises its count to 2.
                if (lastLocationBean != null && lastLocationBean.getLocationId().equals(locationId)) {//相同定位
                    int curRepeatCount = lastLocationBean.getRepeatCount();
                    lastLocationBean.setRepeatCount(curRepeatCount + 1);
                } else {//不同定位id
                    // Only the very first report increments here; a bean replacing a last bean
                    // with a different id is stored with its count unchanged.
                    if (lastLocationBean == null) {
                        int curRepeatCount = finalLocationBean.getRepeatCount();
                        finalLocationBean.setRepeatCount(curRepeatCount + 1);
                    }
                    finalLocationBean.setLocationId(locationId);
                    EmergencyServiceShare.getInstance().setLastReportBean(finalLocationBean);
                }
                return null;
            }
        });
    }


    private boolean commonHandleParamsCallback(RspParam rspParam) {
        // Stores the raw response body on the callback registered for this message and returns
        // true when that callback is an IParamsCallback; any other callback returns false.
        INotifyCallBack callBack = this.justGetCallback(rspParam.getMsgId());
        if (callBack instanceof IEmergencyNotifyCallback.IParamsCallback) {
            IEmergencyNotifyCallback.IParamsCallback temp = (IEmergencyNotifyCallback.IParamsCallback) callBack;
            temp.setParams(rspParam.getParam());
            return true;
        }
        return false;
    }
}
