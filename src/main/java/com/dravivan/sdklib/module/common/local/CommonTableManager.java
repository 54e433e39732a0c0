/*
 * Static entry that returns the request-time record table singleton typed as its
 * IReqTimeRecordTable interface.
 */
package com.dravivan.sdklib.module.common.local;

import com.dravivan.sdklib.module.common.local.Interface.IReqTimeRecordTable;

/**
 * 公共数据表入口
 */
public class CommonTableManager {

    public static IReqTimeRecordTable getReqTimeRecordTable() {
        return ReqTimeRecordTable.getInstance();
    }
}
