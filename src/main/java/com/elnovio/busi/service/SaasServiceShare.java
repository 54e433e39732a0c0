/*
 * Singleton share object linking the service pieces: SaasServiceProcess returns it from
 * getServiceShare, and its getService returns SaasService's instance. It uses the same volatile
 * double-checked locking as SaasServiceProcess.
 */
package com.elnovio.busi.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

public class SaasServiceShare extends BaseServiceShare {
    private static volatile SaasServiceShare instance;

    @Override
    protected BaseService getService(){
        return SaasService.getInstance();
    }

    private SaasServiceShare() {
    }

    public static SaasServiceShare getInstance() {
        if (instance == null) {
            synchronized (SaasServiceShare.class) {
                if (instance == null) {
                    instance = new SaasServiceShare();
                }
            }
        }
        return instance;
    }
}
