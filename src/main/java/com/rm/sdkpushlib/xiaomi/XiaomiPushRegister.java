/*
 * Registers the app for Xiaomi push and keeps its token in a received and a saved JSPUtil entry,
 * like the other vendor registers. register reads the keys through XiaomiPushParam and clears the
 * received entry. It then stores the value returned by d.l directly or, when that value is empty,
 * calls d.c with the app id and key. The token methods move and compare the two entries the same
 * way as the other registers, and getXiaomiPushRegisterInstance hands out the one instance.
 */
package com.rm.sdkpushlib.xiaomi;

import android.app.Application;
import android.text.TextUtils;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegister;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.xiaomi.mipush.sdk.d;

public class XiaomiPushRegister implements PushRegister {

    public static final String TAG = XiaomiPushRegister.class.getSimpleName();
    private static XiaomiPushRegister instance;

    private XiaomiPushRegister() {
        YLog.d(TAG, "XiaomiPushRegister: ");
    }

    /**
     * The lock and second null test keep concurrent first callers from each creating an instance.
     */
    public static XiaomiPushRegister getXiaomiPushRegisterInstance() {
        YLog.d(TAG, "getXiaomiPushRegisterInstance: ");
        if (instance == null) {
            synchronized (XiaomiPushRegister.class) {
                if (instance == null) {
                    instance = new XiaomiPushRegister();
                }
            }
        }
        return instance;
    }

    private static final String TOKEN_RECEIVED_XIAOMI = "TOKEN_RECEIVED_XIAOMI";
    private static final String TOKEN_SAVED_XIAOMI = "TOKEN_SAVED_XIAOMI";

    /**
     * Writes the same entry as handleGetToken; register uses it for the value it obtains directly.
     */
    private void handleGetXiaomiToken(String regid) {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_XIAOMI, regid);
    }


    @Override
    public String getToken() {
        String tokenLive = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_XIAOMI, "");
        if (TextUtils.isEmpty(tokenLive)) {
            return (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_XIAOMI, "");
        }
        return tokenLive;
    }

    @Override
    public void handleGetToken(String token) {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_XIAOMI, token);
    }

    @Override
    public void register(Application app) {
        // Keys are read first because the d.c branch below needs XIAOMI_APPID and XIAOMI_APPKEY.
        XiaomiPushParam.readXiaomiKey(app);
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_XIAOMI);
        String regid = d.l(app);
        YLog.d(TAG, "register regId:" + regid);
        // A non-empty value becomes the received token at once; when it is empty, nothing is
        // stored here and the received entry stays cleared.
        if (TextUtils.isEmpty(regid)) {
            YLog.d(TAG, "register appId:" + XiaomiPushParam.XIAOMI_APPID);
            d.c(app, XiaomiPushParam.XIAOMI_APPID, XiaomiPushParam.XIAOMI_APPKEY);
        } else {
            handleGetXiaomiToken(regid);
        }
    }

    @Override
    public void resetToken() {
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_XIAOMI);
    }

    @Override
    public void saveToken() {
        if (!tokenChanged()) {
            return;
        }
        // Reached only when the received token is non-empty and differs from the saved one.
        String token = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_XIAOMI, "");
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_XIAOMI, token);
    }

    @Override
    public boolean tokenChanged() {
        String tokenSaved = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_XIAOMI, "");
        String tokenLive = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_XIAOMI, "");
        YLog.d("Tester", "saved xiaomi :" + tokenSaved + ",received:" + tokenLive);
        if (TextUtils.isEmpty(tokenLive)) {
            return false;
        }
        // Saved "" with received "x9" gives true, while saved "X9" with received "x9" gives false.
        return !tokenLive.equalsIgnoreCase(tokenSaved);
    }
}
