/*
 * Registers the app with the vivo push client and keeps its token in a received and a saved
 * JSPUtil entry, in the same scheme as the other vendor registers. register clears the received
 * entry, initializes PushClient and turns push on. When the listener reports state 0, it reads the
 * client's current registration id and hands it to YueyunPush. getToken falls back from the
 * received to the saved token, and tokenChanged compares the two. saveToken copies received into
 * saved, resetToken removes saved, and getInstance supplies the single instance.
 */
package com.rm.sdkpushlib.vivo;

import android.app.Application;
import android.text.TextUtils;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegister;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public class VVoPushRegister implements PushRegister {

    public static final String TAG = VVoPushRegister.class.getSimpleName();
    private static VVoPushRegister instance;

    private VVoPushRegister() {
        YLog.d(TAG, "VVoPushRegister: ");
    }

    /**
     * The second null test inside the lock keeps two racing first callers from each building an
     * instance.
     */
    public static VVoPushRegister getInstance() {
        YLog.d(TAG, "getInstance: ");
        if (instance == null) {
            synchronized (VVoPushRegister.class) {
                if (instance == null) {
                    instance = new VVoPushRegister();
                }
            }
        }
        return instance;
    }

    private static final String TOKEN_RECEIVED_VIVO = "TOKEN_RECEIVED_VIVO";
    private static final String TOKEN_SAVED_VIVO = "TOKEN_SAVED_VIVO";

    @Override
    public String getToken() {
        YLog.d(TAG, "getToken: ");
        String tokenLive = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_VIVO, "");
        if (TextUtils.isEmpty(tokenLive)) {
            return (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_VIVO, "");
        }
        return tokenLive;
    }

    @Override
    public void handleGetToken(String token) {
        YLog.d(TAG,"handleGetToken: "+token);
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_VIVO, token);
    }

    @Override
    public void register(Application app) {
        YLog.d(TAG,"register: 1");
        // Removed before initializing, so until the listener supplies a new id, tokenChanged
        // returns false and getToken falls back to the saved token.
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_VIVO);
        YLog.d(TAG,"register: 2");
        PushClient.getInstance(app).initialize();
        YLog.d(TAG,"register: 3");
        PushClient.getInstance(app).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
                // Only state 0 is handled; any other state stores nothing. The id is read back
                // from PushClient here because the listener receives only the state.
                if (i == 0) {
                    final String regId = PushClient.getInstance(app).getRegId();
                    YLog.d(TAG, "onStateChanged: " + i + "--" + regId);
                    YueyunPush.getYueyunPushInstance().handleGetToken(regId);
                }
            }
        });
    }

    @Override
    public void resetToken() {
        YLog.d(TAG,"resetToken: ");
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_VIVO);
    }

    @Override
    public void saveToken() {
        YLog.d(TAG,"saveToken: ");
        // Returns without writing when the received token is empty or equals the saved one
        // ignoring case.
        if (!tokenChanged()) {
            return;
        }
        String token = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_VIVO, "");
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_VIVO, token);
    }

    @Override
    public boolean tokenChanged() {
        YLog.d(TAG,"tokenChanged: ");
        String tokenSaved = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_VIVO, "");
        String tokenLive = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_VIVO, "");
        YLog.d(TAG, "tokenChanged vivo :" + tokenSaved + ",received:" + tokenLive);
        // An empty received token is never reported as a change, even when a saved token exists;
        // otherwise saved "" and received "r1" gives true.
        if (TextUtils.isEmpty(tokenLive)) {
            return false;
        }
        return !tokenLive.equalsIgnoreCase(tokenSaved);
    }
}
