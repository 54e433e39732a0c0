/*
 * Routes each incoming response to a handler on ExamServiceProcess according to its command id.
 * taskProcess reads the sharedRspParam field inherited from BaseProcess and passes it unchanged to
 * exactly one handler. Several ids share a handler. The class is a lazily created singleton, and
 * it reports the same ExamServiceProcess singleton as its service process.
 */
package com.elnovio.examlib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

public class ExamProcess extends BaseProcess {

    private static volatile ExamProcess instance;

    /**
     * Fetched once in the constructor; it is the same singleton that getServiceProcess returns.
     */
    private ExamServiceProcess process;

    private ExamProcess() {
        process = ExamServiceProcess.getInstance();
    }

    public static ExamProcess getInstance() {
        if (instance == null) {
            synchronized (ExamProcess.class) {
                if (instance == null) {
                    instance = new ExamProcess();
                }
            }
        }
        return instance;
    }

    @Override
    protected void taskProcess() {

        // dispatch by command id
        switch (sharedRspParam.getCid()) {
            case 1:
            case 24:
                process.handleExamLists(sharedRspParam);
                break;
            case 2:
                process.handleExamItem(sharedRspParam);
                break;
            case 3:
            case 6:
                process.handleExamResult(sharedRspParam);
                break;
            case 4:
                process.handleCheckList(sharedRspParam);
                break;
            case 5:
                process.handleCheckItem(sharedRspParam);
                break;
            case 7:
                process.handleSafeData(sharedRspParam);
                break;
            case 8:
                process.handleSafeGroup(sharedRspParam);
                break;
            case 9:
                process.handleSuccess(sharedRspParam);
                break;
            case 18:
                process.handleExamFailedLists(sharedRspParam);
                break;
            case 20:
                process.handleCheckProcess(sharedRspParam);
                break;
            case 21:
            case 22:
            case 23:
                process.handleMsds(sharedRspParam);
                break;
            case 19:
            case 25:
                process.handleCheckFailed(sharedRspParam);
                break;
            case 16:
                process.handleSafeFinishData(sharedRspParam);
                break;
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return ExamServiceProcess.getInstance();
    }
}
