/*
 * Handlers that each receive one RspParam response and process one kind of exam, check or
 * safety-learning data, declared here for an implementing class.
 */
package com.elnovio.examlib.iservice;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

/**
 * data回调处理
 */
public interface IExamServiceProcess {

    //提交试卷
    void handleSuccess(RspParam rspParam);

    //试题清单
    void handleExamLists(RspParam rspParam);

    //考试成绩
    void handleExamResult(RspParam rspParam);

    //考试失败试题列表
    void handleExamFailedLists(RspParam rspParam);

    //考试成绩详情
    void handleExamItem(RspParam rspParam);

    //提交检查
    void handleCheckList(RspParam rspParam);

    //隐患检查列表
    void handleCheckFailed(RspParam rspParam);

    //隐患检查详情
    void handleCheckProcess(RspParam rspParam);

    //隐患检查项
    void handleCheckItem(RspParam rspParam);

    //安全数据处理
    void handleSafeData(RspParam rspParam);

    void handleMsds(RspParam rspParam);

    void handleSafeGroup(RspParam rspParam);

    void handleSafeFinishData(RspParam rspParam);
}
