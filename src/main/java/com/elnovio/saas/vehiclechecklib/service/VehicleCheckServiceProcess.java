/*
 * Vehicle-check responses are parsed here under service id 60, the same id and the same
 * VehicleCheckServiceShare singleton that VehicleCheckService uses. Each handler builds a new
 * RspParam from its argument and posts a runnable with process(...). Inside the runnable it gives
 * commonHandle a RspHandle whose onSuccess turns the payload into result objects: events through
 * VecheckEventsParser, and history through the JSON field "d" mapped to CarCheckLog.
 */
package com.elnovio.saas.vehiclechecklib.service;

import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.busi.utils.FastJsonUtils;
import com.elnovio.saas.vehiclechecklib.constant.VehicleCheckDefine;
import com.elnovio.saas.vehiclechecklib.remote.parsers.VecheckEventsParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleCheckServiceProcess extends BaseServiceProcess implements VehicleCheckDefine, IVehicleCheckServiceProcess {


    private static VehicleCheckServiceProcess instance;

    /**
     * Lazy double-checked singleton, built the same way as the other service classes.
     */
    public static VehicleCheckServiceProcess getInstance(){
        if(instance == null){
            synchronized (VehicleCheckServiceProcess.class){
                if(instance == null){
                    instance = new VehicleCheckServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    public int getServiceId() {
        return 60;
    }

    @Override
    public BaseServiceShare getServiceShare() {
        return VehicleCheckServiceShare.getInstance();
    }


    @Override
    protected String getProcessThreadName() {
        return "VE_CHECK_PROCESS_THREAD";
    }

    @Override
    protected String getAckThreadName() {
        return "VE_CHECK_ACK_THREAD";
    }

    @Override
    public void beforeSyncModuleData() {

    }

    @Override
    protected void syncModuleData() {
        // notify() requires holding this object's monitor, hence the synchronized block; it wakes
        // one thread waiting on this instance, if there is one.
        synchronized (this) {
            notify();
        }
    }

    @Override
    public void onStatusChanged() {

    }

    @Override
    public void handleVecheckEventList(RspParam rspParam) {
        // The runnable works on a new RspParam built from the argument rather than on the argument
        // itself.
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return VecheckEventsParser.parserVecheckEvents(sharedRspParam.getParam());
                    }
                });
            }
        });
    }

    @Override
    public void handleVecheckHistoryList(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Starts as an empty list, so a JSONException yields that empty list after
                        // the stack trace is printed; optString gives an empty string when "d" is
                        // missing.
                        List<CarCheckLog> result = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(sharedRspParam.getParam());
                            result = FastJsonUtils.getJsonToList(jsonObject.optString("d"), CarCheckLog.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return result;
                    }
                });
            }
        });
    }
}
