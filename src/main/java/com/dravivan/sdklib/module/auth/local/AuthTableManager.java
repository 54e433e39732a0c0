/*
 * Returns the one shared login-record table as ILoginRecordTable, because its class is
 * package-private.
 */
package com.dravivan.sdklib.module.auth.local;

import com.dravivan.sdklib.module.auth.local.Interface.ILoginRecordTable;

/**
 * 认证模块数据库工厂
 *
 */
public class AuthTableManager {

    public static ILoginRecordTable getLoginRecordTable(){
        return LoginRecordTable.getInstance();
    }

}
