package com.elnovio.imsdklib.chat;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

/**
 * IM service data shared by ImServiceImpl (which stores the callbacks, send params and notifiers)
 * and ChatServiceProcess (which finds them when replies and pushes arrive).
 */
public class ImServiceShare extends BaseServiceShare {

    private static ImServiceShare instance;

    private ImServiceShare() {
    }

    public static ImServiceShare getInstance() {
        if (instance == null) {
            synchronized (ImServiceShare.class) {
                if (instance == null) {
                    instance = new ImServiceShare();
                }
            }
        }
        return instance;
    }

    @Override
    protected BaseService getService() {
        return ImServiceImpl.getInstance();
    }
}
