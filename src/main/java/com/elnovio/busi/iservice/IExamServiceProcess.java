/*
 * Declares handlers for exam, check, safety, MSDS and training responses. Every method takes one
 * RspParam and returns void, so an implementation reports its results through its own state or
 * callbacks, not through return values.
 */
package com.elnovio.busi.iservice;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

/**
 * Extends no other interface, unlike IExamService.
 */
public interface IExamServiceProcess {

    void handleExamLists(RspParam rspParam);

    void handleExamItem(RspParam rspParam);

    void handleCheckItem(RspParam rspParam);

    void handleExamFailedLists(RspParam rspParam);

    void handleTrainAnswerIds(RspParam rspParam);

    void handleTrainAnswerResult(RspParam rspParam);



    /**
     * 考试提交
     */
    void handleExamResult(RspParam rspParam);

    void handleMsds(RspParam rspParam);

    void handleSafeData(RspParam rspParam);

    void handleCheckList(RspParam rspParam);

    void handleCheckProcess(RspParam rspParam);

    void handleSuccess(RspParam rspParam);

    void handleSafeFinishData(RspParam rspParam);

    /**安全组**/
    void handleSafeGroup(RspParam rspParam);

    void handleTrainAnswerSubmit(RspParam rspParam);

    void handleVecheckDetail(RspParam rspParam);
}
