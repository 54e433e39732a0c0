/*
 * Declares the login-record table: four column names, each paired with an _INDEX constant that is
 * its position in a select-all cursor, plus one method to write a record and two to read back the
 * latest record or the user id for a login id.
 */
package com.dravivan.sdklib.module.auth.local.Interface;

import com.dravivan.sdklib.module.auth.remote.entities.LoginRecord;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

/**
 * 登录记录表
 */
public interface ILoginRecordTable extends IBaseTable {

    String TABLE_NAME = "LoginRecordTable";

    String LOGIN_ID = "LOGIN_ID";
    int LOGIN_ID_INDEX = 0;

    String USER_ID = "USER_ID";
    int USER_ID_INDEX = 1;

    String LOGIN_TIMESTAMP = "LOGIN_TIMESTAMP";
    int LOGIN_TIMESTAMP_INDEX = 2;

    String AUTO_LOGIN = "AUTO_LOGIN";
    int AUTO_LOGIN_INDEX = 3;

    void insert(String loginId, String userId, boolean autoLogin );

    LoginRecord queryLastLoginUser();

    /**
     * 根据loginId查找对应的userId
     */
    String queryLastUserId(String loginId);

}
