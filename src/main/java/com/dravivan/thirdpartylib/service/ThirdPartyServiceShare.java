/*
 * Holds data shared by the third-party service as a lazily created singleton, and links back to
 * ThirdPartyService through getService().
 */
package com.dravivan.thirdpartylib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

/**
 * 第三方service数据共享类
 */

public class ThirdPartyServiceShare extends BaseServiceShare {

    private static ThirdPartyServiceShare instance;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private ThirdPartyServiceShare() {

    }

    public static ThirdPartyServiceShare getInstance() {
        if (instance == null) {
            synchronized (ThirdPartyServiceShare.class) {
                if (instance == null) {
                    instance = new ThirdPartyServiceShare();
                }
            }
        }
        return instance;
    }

    @Override
    protected BaseService getService() {
        // Returns the ThirdPartyService singleton, which in turn returns this singleton from
        // getServiceShare.
        return ThirdPartyService.getInstance();
    }
}
