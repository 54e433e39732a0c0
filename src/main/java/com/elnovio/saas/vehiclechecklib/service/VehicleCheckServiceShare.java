/*
 * Lazily created share singleton whose getService hook returns the VehicleCheckService singleton;
 * VehicleCheckService and VehicleCheckServiceProcess both return this instance from
 * getServiceShare.
 */
package com.elnovio.saas.vehiclechecklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

public class VehicleCheckServiceShare extends BaseServiceShare {

    @Override
    protected BaseService getService() {
        return VehicleCheckService.getInstance();
    }

    private VehicleCheckServiceShare() {
    }

    private static VehicleCheckServiceShare instance;


    /**
     * Same double-checked lazy creation as the service classes.
     */
    public static VehicleCheckServiceShare getInstance() {
        if (instance == null) {
            synchronized (VehicleCheckServiceShare.class) {
                if (instance == null) {
                    instance = new VehicleCheckServiceShare();
                }
            }
        }
        return instance;
    }
}
