/*
 * Declares a deprecated table contract for stored login settings. Each column name is paired with
 * an _INDEX constant giving its cursor position, 0 through 4. Its three operations write one row,
 * read the row back as a ConfigEntity, or fetch just the user id.
 */
package com.dravivan.sdklib.module.auth.local.Interface;

import com.dravivan.sdklib.module.auth.remote.entities.ConfigEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

/**
 *
 * 配置信息数据库
 *
 */

@Deprecated
public interface IConfigTable extends IBaseTable {

    String TABLE_NAME = "ConfigTable";

    /**IID*/
    String IID = "IID";
    int IID_INDEX = 0;

    /**登录ID*/
    String LOGIN_ID = "LOGIN_ID";
    int LOGIN_ID_INDEX = 1;

    /**密码*/
    @Deprecated
    String PASSWORD = "PASSWORD";
    @Deprecated
    int PASSWORD_INDEX = 2;

    /**记住密码*/
    String REMEMBER_PWD = "REMEMBER_PWD";
    int REMEMBER_PWD_INDEX = 3;

    /**自动登录*/
    String AUTO_LOGIN = "AUTO_LOGIN";
    int AUTO_LOGIN_INDEX = 4;

    /**
     * 更新或插入一条数据
     */
    void insertOrUpdateOne(String iid, String userId, String pwd, boolean rememberPwd, boolean autoLogin);

    /**
     * 查询配置信息
     */
    ConfigEntity queryConfigInfo();

    /**
     * 查询 userId
     */
    String getUserId();
}
