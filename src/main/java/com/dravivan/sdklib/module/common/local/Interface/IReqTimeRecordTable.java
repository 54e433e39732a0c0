/*
 * Table contract for ReqTimeLog rows keyed by request key, with creation and upgrade inherited
 * from IBaseTable, plus single-row and list writes.
 */
package com.dravivan.sdklib.module.common.local.Interface;

import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.common.entities.ReqTimeLog;

import java.util.List;

/**
 * 请求时间记录表
 */
public interface IReqTimeRecordTable extends IBaseTable {

    ReqTimeLog queryOne(String key);

    List<ReqTimeLog> findAll();

    void deleteOne(String key);

    void insertOrUpdateOne(ReqTimeLog log);

    void insertOrUpdateLogs(List<ReqTimeLog> reqTimeLogs);
}
