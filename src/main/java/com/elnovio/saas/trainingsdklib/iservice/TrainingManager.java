/*
 * Registers the training module with the SDK's outer module system. A single manager instance
 * reports the module's process class, its id string, its cache manager and its service. The last
 * two are the TrainingCacheManager and TrainingService singletons.
 */
package com.elnovio.saas.trainingsdklib.iservice;

import com.elnovio.saas.trainingsdklib.cache.TrainingCacheManager;
import com.elnovio.saas.trainingsdklib.service.TrainingProcess;
import com.elnovio.saas.trainingsdklib.service.TrainingService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public class TrainingManager implements IOuterModuleManager {

    private static TrainingManager instance;

    private TrainingManager(){

    }

    /**
     * The first check skips locking once the manager exists; the second, inside the lock, stops
     * two threads that both saw null from each building a manager.
     */
    public static TrainingManager getInstance() {
        if(instance== null){
            synchronized (TrainingManager.class){
                if(instance== null){
                    instance= new TrainingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static shortcut to the same TrainingService instance that getModuleService returns, typed as
     * ITrainingService.
     */
    public static ITrainingService getService(){
        return TrainingService.getInstance();
    }

    @Override
    public String getModuleRegisterStr() {
        // Joins the TrainingProcess class name with the module id, so the string reads "<class
        // name>:47" because 71 in hex is 47; this id matches getModuleMidStr.
        return TrainingProcess.class.getName() + ":" + Integer.toHexString(71);
    }

    @Override
    public String getModuleMidStr() {
        return Integer.toHexString(71);
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return TrainingCacheManager.getInstance();
    }

    @Override
    public IBaseService getModuleService() {
        return TrainingService.getInstance();
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        // Returns null rather than an empty list, so callers must handle null here.
        return null;
    }
}
