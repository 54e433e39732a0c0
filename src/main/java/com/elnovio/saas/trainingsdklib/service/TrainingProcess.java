/*
 * Routes each incoming response to one handler on TrainingServiceProcess, chosen by the response's
 * command ID. The routing reads the sharedRspParam field inherited from BaseProcess. The class is
 * a lazily created singleton.
 */
package com.elnovio.saas.trainingsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;

public class TrainingProcess extends BaseProcess {

    private static TrainingProcess instance = null;

    private TrainingProcess(){}

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static TrainingProcess getInstance(){
        if(instance == null){
            synchronized (TrainingProcess.class){
                if(instance == null){
                    instance = new TrainingProcess();
                }
            }
        }
        return instance;
    }

    @Override
    protected void taskProcess() {
        // 按命令号分发回包
        int reqCode = sharedRspParam.getCid();
        // The cases are not in numeric order, so check the mapping when adding one. For example, 9
        // goes to handleTaskDatas and 10 to handleTaskDataEnd. IDs 3 and 4, and any other unlisted
        // ID, hit default and are dropped with no handler and no log.
        switch (reqCode) {
            case 1:
                getServiceProcess().handleTrainingFolders(sharedRspParam);
                break;
            case 2:
                getServiceProcess().handleTrainingDatas(sharedRspParam);
                break;
            case 9:
                getServiceProcess().handleTaskDatas(sharedRspParam);
                break;
            case 5:
                getServiceProcess().handleMyTrainingTasks(sharedRspParam);
                break;
            case 6:
                getServiceProcess().handleTrainingReport(sharedRspParam);
                break;
            case 7:
                getServiceProcess().handleTrainingFinish(sharedRspParam);
                break;
            case 8:
                getServiceProcess().handleTrainingCompletion(sharedRspParam);
                break;
            case 10:
                getServiceProcess().handleTaskDataEnd(sharedRspParam);
                break;
            case 11:
                getServiceProcess().handleTaskDetail(sharedRspParam);
                break;
            default:
                break;
        }
    }

    @Override
    public TrainingServiceProcess getServiceProcess() {
        // Each call delegates to TrainingServiceProcess.getInstance(). taskProcess calls this
        // inside each case rather than keeping the result.
        return TrainingServiceProcess.getInstance();
    }
}
