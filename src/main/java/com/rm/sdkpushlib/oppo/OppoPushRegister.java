/*
 * Registers the app with the HeyTap push service and keeps its push token in two JSPUtil entries:
 * a received token and a saved token that the caller commits. register reads the keys through
 * OppoPushParam and clears the received entry. It then starts the HeyTap client with
 * mPushCallback, and a successful onRegister passes the id to YueyunPush's handleGetToken.
 * getToken, tokenChanged and saveToken compare and copy between the two entries, while resetToken
 * drops the saved one so that any non-empty received token counts as changed again.
 * getOppoPushRegisterInstance hands out the one shared instance.
 */
package com.rm.sdkpushlib.oppo;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegister;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class OppoPushRegister implements PushRegister {

    public static final String TAG = OppoPushRegister.class.getSimpleName();
    /**
     * Key for the token of the current registration; register removes it before asking for a new
     * one.
     */
    private static final String TOKEN_RECEIVED_OPPO = "TOKEN_RECEIVED_OPPO";
    /**
     * Key for the token committed through saveToken; register does not touch it, and getToken
     * falls back to it.
     */
    private static final String TOKEN_SAVED_OPPO = "TOKEN_SAVED_OPPO";

    public static OppoPushRegister instance;

    private OppoPushRegister() {
        YLog.d(TAG, "OppoPushRegister: ");
    }

    /**
     * The unsynchronized test skips locking once the instance exists, and the second test inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static OppoPushRegister getOppoPushRegisterInstance() {
        YLog.d(TAG, "getOppoPushRegisterInstance: ");
        if (instance == null) {
            synchronized (OppoPushRegister.class) {
                if (instance == null) {
                    instance = new OppoPushRegister();
                }
            }
        }
        return instance;
    }

    /**
     * Receives the HeyTap results; onRegister is the only one that acts beyond logging, and the
     * others log through showResult, treating code 0 with status 0 as normal.
     */
    private ICallBackResultService mPushCallback = new ICallBackResultService() {
        @Override
        public void onGetPushStatus(int code, int status) {
            if (code == 0 && status == 0) {
                showResult("Push状态正常", "code=" + code + ",status=" + status);
            } else {
                showResult("Push状态错误", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
            if (code == 0 && status == 0) {
                showResult("通知状态正常", "code=" + code + ",status=" + status);
            } else {
                showResult("通知状态错误", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onRegister(int code, String registerId) {
            // On code 0 the registerId is the new token and goes to YueyunPush; on any other code
            // the same parameter is logged as the message and no token is stored.
            if (code == 0) {
                showResult("注册成功", "registerId:" + registerId);
                YueyunPush.getYueyunPushInstance().handleGetToken(registerId);
            } else {
                showResult("注册失败", "code=" + code + ",msg=" + registerId);
            }
        }

        @Override
        public void onUnRegister(int code) {
            if (code == 0) {
                showResult("注销成功", "code=" + code);
            } else {
                showResult("注销失败", "code=" + code);
            }
        }

        @Override
        public void onSetPushTime(int code, String result) {
            showResult("SetPushTime", "code=" + code + ",result:" + result);
        }
    };

    /**
     * Writes only to the Android log; the tag argument becomes part of the message, not the log
     * tag.
     */
    private void showResult(String tag, String content) {
        Log.d(TAG, "showResult tag: " + tag + ",content:" + content);
    }

    @Override
    public String getToken() {
        // Prefers the token from the current registration and falls back to the committed one, so
        // callers still get a value while a new registration is pending.
        String tokenLive = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_OPPO, "");
        if (TextUtils.isEmpty(tokenLive)) {
            return (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_OPPO, "");
        }
        return tokenLive;
    }

    @Override
    public void handleGetToken(String token) {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_OPPO, token);
    }

    @Override
    public void register(Application app) {
        OppoPushParam.readOppoKey(app);
        // Clearing the received token first makes tokenChanged return false until the new
        // registration's id arrives.
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_OPPO);
        YLog.d(TAG, "register: ");
        // Any exception from init, register or the permission request is logged and swallowed, so
        // a failed setup leaves no received token instead of propagating.
        try {
            Log.d(TAG, "初始化注册: 调用register接口");
            HeytapPushManager.init(app, true);
            // The registration result arrives through mPushCallback, not as a return value.
            HeytapPushManager.register(app, OppoPushParam.OPPO_APPKEY, OppoPushParam.OPPO_APPSECRET, mPushCallback);
            HeytapPushManager.requestNotificationPermission();
        } catch (Exception e) {
            Log.e(TAG, "initApp: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void resetToken() {
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_OPPO);
    }

    @Override
    public void saveToken() {
        // Returning early also keeps an empty received token from overwriting a saved one.
        if (!tokenChanged()) {
            return;
        }
        String token = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_OPPO, "");
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_OPPO, token);
    }

    @Override
    public boolean tokenChanged() {
        String tokenSaved = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_OPPO, "");
        String tokenLive = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_OPPO, "");
        YLog.d(TAG, "tokenChanged oppo :" + tokenSaved + ",received:" + tokenLive);
        if (TextUtils.isEmpty(tokenLive)) {
            return false;
        }
        // Compared ignoring case, so saved "AB12" and received "ab12" count as unchanged; an empty
        // received token never counts as a change, whatever is saved.
        return !tokenLive.equalsIgnoreCase(tokenSaved);
    }
}
