/*
 * Registers the vehicle-check module with the SDK and exposes its service. getInstance builds one
 * manager lazily, checking under a class lock. The registration string pairs the process class
 * name with the module id in hex, and both service accessors return the same VehicleCheckService
 * singleton.
 */
package com.elnovio.saas.vehiclechecklib.iservice;

import com.elnovio.saas.vehiclechecklib.constant.VehicleCheckDefine;
import com.elnovio.saas.vehiclechecklib.service.VehicleCheckProcess;
import com.elnovio.saas.vehiclechecklib.service.VehicleCheckService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public class VehicleCheckManager implements IOuterModuleManager{

    public static final String TAG = VehicleCheckManager.class.getSimpleName();

    private static VehicleCheckManager instance = null;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each making a manager.
     */
    public static VehicleCheckManager getInstance() {
        if (instance == null) {
            synchronized (VehicleCheckManager.class) {
                if (instance == null) {
                    instance = new VehicleCheckManager();
                }
            }
        }
        return instance;
    }

    public static IVehicleCheckService getService() {
        return VehicleCheckService.getInstance();
    }

    private VehicleCheckManager() {

    }

    @Override
    public String getModuleRegisterStr() {
        // A byte of 0x3C widens to 60 and prints as "3c", so the string ends in ":3c".
        return VehicleCheckProcess.class.getName() + ":" + Integer.toHexString(VehicleCheckDefine.MID_VEHICLE_CHECK);
    }

    @Override
    public String getModuleMidStr() {
        return Integer.toHexString(VehicleCheckDefine.MID_VEHICLE_CHECK);
    }

    @Override
    public IBaseService getModuleService() {
        return VehicleCheckService.getInstance();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        // The module supplies no cache manager here.
        return null;
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        // The module declares no tables here.
        return null;
    }
}
