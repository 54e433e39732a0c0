/*
 * Lazily created singleton share object whose getService hands back the SaasService singleton;
 * Saas2ServiceProcess returns it from getServiceShare.
 */
package com.elnovio.busi.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

/**
 *
 * @ClassName Saas2ServiceShare
 */
public class Saas2ServiceShare extends BaseServiceShare {

    private static volatile Saas2ServiceShare instance;

    @Override
    protected BaseService getService() {
        return SaasService.getInstance();
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private Saas2ServiceShare() {
    }

    public static Saas2ServiceShare getInstance() {
        if (instance == null) {
            synchronized (Saas2ServiceShare.class) {
                if (instance == null) {
                    instance = new Saas2ServiceShare();
                }
            }
        }
        return instance;
    }
}
