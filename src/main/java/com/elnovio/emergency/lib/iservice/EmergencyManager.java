/*
 * Registers the emergency module with the SDK by naming the process class and the hex service id.
 * It hands out the EmergencyService singleton both as the module service and as IEmergencyService,
 * and supplies no cache manager or tables. A single instance is created lazily under a class lock.
 */
package com.elnovio.emergency.lib.iservice;

import com.elnovio.emergency.lib.constant.EmergencyDefine;
import com.elnovio.emergency.lib.service.EmergencyProcess;
import com.elnovio.emergency.lib.service.EmergencyService;
import com.elnovio.emergency.lib.service.EmergencyServiceShare;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public final class EmergencyManager implements IOuterModuleManager {

    private static EmergencyManager instance;

    public static EmergencyManager getInstance() {
        if (instance == null) {
            synchronized (EmergencyManager.class) {
                if (instance == null) {
                    instance = new EmergencyManager();
                }
            }
        }
        return instance;
    }

    private EmergencyManager() {

    }

    /**
     * Resets only the entity info, unit type and flag in EmergencyServiceShare; the last reported
     * location is kept.
     */
    public static void clearCache() {
        EmergencyServiceShare.getInstance().clearCache();
    }

    public static IEmergencyService getTransportService() {
        return EmergencyService.getInstance();
    }

    @Override
    public String getModuleRegisterStr() {
        // With SERVICE_ID 0x34 this yields the process class name, a colon and "34".
        return EmergencyProcess.class.getName() + ":" + Integer.toHexString(EmergencyDefine.SERVICE_ID);
    }

    @Override
    public String getModuleMidStr() {
        return Integer.toHexString(EmergencyDefine.SERVICE_ID);
    }

    @Override
    public IBaseService getModuleService() {
        return EmergencyService.getInstance();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return null;
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        return null;
    }
}
