/*
 * Lazily created singleton share object for the exam module that names ExamService as its service;
 * ExamServiceProcess calls getParam on it to look up values stored against a message id.
 */
package com.elnovio.examlib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

final class ExamServiceShare extends BaseServiceShare {

    private static volatile ExamServiceShare instance;

    @Override
    protected BaseService getService() {
        return ExamService.getInstance();
    }

    private ExamServiceShare() {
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
