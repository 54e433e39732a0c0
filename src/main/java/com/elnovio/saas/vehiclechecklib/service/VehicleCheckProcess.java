/*
 * Sends the response held in the inherited sharedRspParam to the vehicle-check handler chosen by
 * command id. The class is a lazily created singleton whose handler is VehicleCheckServiceProcess.
 */
package com.elnovio.saas.vehiclechecklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

public class VehicleCheckProcess extends BaseProcess {
    private static VehicleCheckProcess instance = null;

    private IVehicleCheckServiceProcess process = null;

    private VehicleCheckProcess() {
        process = VehicleCheckServiceProcess.getInstance();
    }

    /**
     * Double-checked locking creates the single instance on the first call, and later calls return
     * it without taking the lock.
     */
    public static VehicleCheckProcess getInstance() {
        if (instance == null) {
            synchronized (VehicleCheckProcess.class) {
                if (instance == null) {
                    instance = new VehicleCheckProcess();
                }
            }
        }
        return instance;
    }

    @Override
    protected void taskProcess() {
        // Cid 17 goes to the event list handler and cid 107 to the history list handler. Any other
        // cid is ignored.
        switch (sharedRspParam.getCid()) {
            case 17:
                process.handleVecheckEventList(sharedRspParam);
                break;

            case 107:
                process.handleVecheckHistoryList(sharedRspParam);
                break;
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return VehicleCheckServiceProcess.getInstance();
    }
}
