/*
 * Declares one handler per response kind, and each handler receives the response parameters.
 * TrainingProcess calls these handlers by command ID.
 */
package com.elnovio.saas.trainingsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

public interface ITrainingServiceProcess {

    void handleTrainingFolders(RspParam param);

    void handleTrainingDatas(RspParam param);

    void handleTaskDatas(RspParam param);
    
    /**
     * TrainingProcess calls this for command 10, separately from handleTaskDatas for command 9.
     */
    void handleTaskDataEnd(RspParam param);

    void handleMyTrainingTasks(RspParam param);
    
    void handleTrainingReport(RspParam param);
    
    void handleTrainingFinish(RspParam param);
    
    void handleTrainingCompletion(RspParam param);

    void handleTaskDetail(RspParam param);
    
}
