/*
 * Fallback PushRegister that PushRegisterFactory returns when nothing is registered for the
 * device's manufacturer key. Every method only logs its own name; getToken yields null and
 * tokenChanged yields false, so callers must accept a null token.
 */
package com.dravivan.sdklib.yueyunsdk.thirdpartypush;

import android.app.Application;
import android.util.Log;

public class DefaultPushRegister implements PushRegister {

    public static final String TAG = DefaultPushRegister.class.getSimpleName();

    private static DefaultPushRegister instance;

    private DefaultPushRegister(){

    }

    /**
     * Lazily creates the one shared instance. The second null check inside the lock stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static DefaultPushRegister getDefaultPushRegisterInstance() {
        if (instance == null) {
            synchronized (DefaultPushRegister.class) {
                if (instance == null) {
                    instance = new DefaultPushRegister();
                }
            }
        }
        return instance;
    }

    @Override
    public void register(Application application) {
        Log.d(TAG, "register: ");
    }

    @Override
    public void handleGetToken(String token) {
        Log.d(TAG, "handleGetToken: ");
    }

    @Override
    public void resetToken() {
        Log.d(TAG, "resetToken: ");
    }

    @Override
    public void saveToken() {
        Log.d(TAG, "saveToken: ");
    }

    @Override
    public String getToken() {
        Log.d(TAG, "getToken: ");
        return null;
    }

    @Override
    public boolean tokenChanged() {
        Log.d(TAG, "tokenChanged: ");
        return false;
    }
}
