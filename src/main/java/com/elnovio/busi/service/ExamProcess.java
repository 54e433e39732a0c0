/*
 * Dispatches exam-module responses received through the SDK's BaseProcess to ExamServiceProcess
 * handlers, choosing the handler by the command id in the inherited sharedRspParam. Several ids
 * share one handler: 1 and 24 go to exam lists, 3 and 6 to results, 18 and 32 to failed lists, 19
 * and 25 to vecheck detail, and 21 to 23 to MSDS. The singleton holds the same ExamServiceProcess
 * instance that getServiceProcess returns.
 */
package com.elnovio.busi.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

public class ExamProcess extends BaseProcess {
    private static volatile ExamProcess instance;
    private ExamServiceProcess process;

    private ExamProcess() {
        // The field and getServiceProcess both come from ExamServiceProcess.getInstance, so
        // dispatch and the base class work on one object.
        process = ExamServiceProcess.getInstance();
    }

    /**
     * Double-checked locking on the class. The volatile field makes the fully built instance
     * visible to threads that read it without taking the lock.
     */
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
        // dispatch by command id; unknown ids are ignored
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
            case 16:
                process.handleSafeFinishData(sharedRspParam);
                break;
            case 18:
            case 32:
                process.handleExamFailedLists(sharedRspParam);
                break;
            case 19:
            case 25:
                process.handleVecheckDetail(sharedRspParam);
                break;
            case 20:
                process.handleCheckProcess(sharedRspParam);
                break;
            case 21:
            case 22:
            case 23:
                process.handleMsds(sharedRspParam);
                break;
            case 33:
                process.handleTrainAnswerSubmit(sharedRspParam);
                break;
            case 34:
                process.handleTrainAnswerIds(sharedRspParam);
                break;
            case 35:
                process.handleTrainAnswerResult(sharedRspParam);
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return ExamServiceProcess.getInstance();
    }
}
