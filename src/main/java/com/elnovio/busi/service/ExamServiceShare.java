/*
 * Singleton share object of the exam module, bound to the ExamService singleton through
 * getService. ExamServiceProcess.getServiceShare returns it, and handleSuccess reads per-message
 * flags from it.
 */
package com.elnovio.busi.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

final class ExamServiceShare extends BaseServiceShare {

    private static volatile ExamServiceShare instance;

    private ExamServiceShare() {
    }

    @Override
    protected BaseService getService() {
        return ExamService.getInstance();
    }

    public static ExamServiceShare getInstance() {
        if (instance == null) {
            synchronized (ExamServiceShare.class) {
                if (instance == null) {
                    instance = new ExamServiceShare();
                }
            }
        }
        return instance;
    }
}
