/*
 * Holds the auth module's in-memory session values, the account and the login type, in one lazily
 * created instance. It also gives access to the private preferences file that stores update info.
 * AuthServiceProcess writes the update keys declared here after version checks, version pushes and
 * login responses, and reads the account and login type during login.
 */
package com.dravivan.sdklib.module.auth.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

public final class AuthServiceShare extends BaseServiceShare {
    
    private static AuthServiceShare instance;

    /**
     * Stays null until setAccount is called; a null or empty value counts as a tourist login.
     */
    private String userAccount;

    private boolean mRememberPwd;

    private boolean mAutoLogin;

    /**
     * Starts at 0, which is neither 1 nor 2. A login with type 0 skips the account switch, and a
     * failure with type 0 sends no UI notification.
     */
    private int loginType;          //登录类型1=自动登录(重连),2=正常登录

    private static final String SP_UPDATE_INFO = "SP_UPDATE_INFO";
    static final String SHARE_KEY_UPDATE_TYPE = "SHARE_KEY_UPDATE_TYPE";
    static final String SHARE_KEY_UPDATE_MAIN_VERSION = "SHARE_KEY_UPDATE_MAIN_VERSION";
    static final String SHARE_KEY_UPDATE_SUB_VERSION = "SHARE_KEY_UPDATE_SUB_VERSION";
    static final String SHARE_KEY_UPDATE_URL = "SHARE_KEY_UPDATE_URL";
    static final String SHARE_KEY_UPDATE_DESC = "SHARE_KEY_UPDATE_DESC";


    @Override
    protected BaseService getService() {
        return AuthService.getInstance();
    }

    private AuthServiceShare() {}

    /**
     * Created on first call under a class lock, with a second check inside the lock so only one
     * instance is built.
     */
    public static AuthServiceShare getInstance(){
        if(instance == null){
            synchronized (AuthServiceShare.class){
                if(instance == null){
                    instance = new AuthServiceShare();
                }
            }
        }

        return instance;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getAccount() {
        return userAccount;
    }

    public void setAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Looks up the preferences file from the app context each time; MODE_PRIVATE keeps it readable
     * only by this app.
     */
    public SharedPreferences getUpdateSP(){
        Context context = YueyunClient.getInstance().getAppContext();
        return context.getSharedPreferences(SP_UPDATE_INFO, Context.MODE_PRIVATE);
    }
    
    /**
     * Each call returns a new editor, so callers chain all their puts on one editor and finish
     * with a single apply or commit.
     */
    public SharedPreferences.Editor getUpdateEditor(){
        return getUpdateSP().edit();
    }
}
