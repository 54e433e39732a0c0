/*
 * Lazily built singleton shared by TrainingService and TrainingServiceProcess, both of which
 * return it from getServiceShare. Through getService it gives BaseServiceShare access to the
 * TrainingService singleton.
 */
package com.elnovio.saas.trainingsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

public class TrainingServiceShare extends BaseServiceShare {

    private static TrainingServiceShare instance;

    private TrainingServiceShare() {

    }

    public static TrainingServiceShare getInstance() {
        if (instance == null) {
            synchronized (TrainingServiceShare.class) {
                if (instance == null) {
                    instance = new TrainingServiceShare();
                }
            }
        }
        return instance;
    }

    /**
     * Resolves the service through its own getInstance, so the service is created on first use.
     */
    @Override
    protected BaseService getService() {
        return TrainingService.getInstance();
    }
}
