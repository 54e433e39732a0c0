/*
 * Plain holder for one login-record row. The table's user id goes into iid and its login id into
 * userAccount, so getAccount returns the login id. autoLogin starts false, and a record read from
 * an empty table keeps that value.
 */
package com.dravivan.sdklib.module.auth.remote.entities;

public class LoginRecord {

    /**唯一标识*/
    private String iid;

    /**用户名*/
    private String userAccount;

    /**自动登录*/
    private boolean autoLogin = false;

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public String getAccount() {
        return userAccount;
    }

    public void setAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    public String toString() {
        return "LoginRecord{" +
                "iid=" + iid +
                ", userAccount='" + userAccount + '\'' +
                ", autoLogin=" + autoLogin +
                '}';
    }
}
