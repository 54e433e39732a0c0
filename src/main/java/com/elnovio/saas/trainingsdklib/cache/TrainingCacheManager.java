/*
 * Singleton implementation of the SDK's ICacheManager for training. Both buildCache and clearCache
 * have empty bodies, so calling them changes no state. Instances come only from getInstance, which
 * creates the object lazily under a class lock.
 */
package com.elnovio.saas.trainingsdklib.cache;

import com.dravivan.sdklib.component.cache.ICacheManager;

public class TrainingCacheManager implements ICacheManager {

    private static TrainingCacheManager instance;

    private TrainingCacheManager() {
    }

    public static TrainingCacheManager getInstance() {
        if (instance == null) {
            synchronized (TrainingCacheManager.class) {
                if (instance == null) {
                    instance = new TrainingCacheManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void buildCache() {

    }

    @Override
    public void clearCache() {

    }

}
