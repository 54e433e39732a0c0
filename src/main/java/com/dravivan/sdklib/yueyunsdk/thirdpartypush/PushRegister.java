/*
 * Vendor push contract: register once with the Application, take in tokens as they arrive, and
 * compare each against the saved token.
 */
package com.dravivan.sdklib.yueyunsdk.thirdpartypush;

import android.app.Application;

/**
 * 厂商推送注册：注册推送并管理推送 token
 */
public interface PushRegister {

    void register(Application application);

    /**
     * 收到厂商推送 token
     */
    void handleGetToken(String token);

    void resetToken();

    /**
     * 保存已上报的 token
     */
    void saveToken();

    String getToken();

    /**
     * token 是否与已保存（上报）的不同
     */
    boolean tokenChanged();
}
