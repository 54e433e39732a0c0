/*
 * Lets the app register one PushRegister per device MobileType and then drive the one the factory
 * selects. register hands each PushRegister to the PushRegisterFactory singleton under the enum's
 * string value. Every other method asks the factory for its current PushRegister at call time and
 * delegates to it, keeping no reference of its own, so token calls act on whatever the factory
 * returns at that moment.
 */
package com.dravivan.sdklib.yueyunsdk;

import android.app.Application;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegister;
import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegisterFactory;

public final class YueyunPush {
    private static YueyunPush instance = null;
    public static final String TAG = YueyunPush.class.getSimpleName();

    private YueyunPush() {

    }

    /**
     * The second null check inside the class lock keeps racing first callers from creating two
     * instances.
     */
    public static YueyunPush getYueyunPushInstance() {
        if (null == instance) {
            synchronized (YueyunPush.class) {
                if (null == instance) {
                    instance = new YueyunPush();
                }
            }
        }
        return instance;
    }

    /**
     * Each constant's string value is the key under which register stores a PushRegister in the
     * factory.
     */
    public enum  MobileType {
        OPPO("OPPO"),
        VIVO("VIVO"),
        XIAOMI("XIAOMI"),
        HUAWEI("HUAWEI"),
        REALME("REALME"),
        MEIZU("MEIZU");

        private String val;

        public String getVal() {
            return val;
        }

        MobileType(String val) {
            this.val = val;
        }
    }


    /**
     * Returns this so registrations for several device types can be chained before initPush.
     */
    public  YueyunPush register(MobileType phoneType, PushRegister register) {
        PushRegisterFactory.getPushRegisterFactoryInstance().registerPush(phoneType.getVal(), register);
        return this;
    }

    public void initPush(Application app) {
        PushRegister pushRegister = PushRegisterFactory.getPushRegisterFactoryInstance()
                .getPushRegister();
        Log.d(TAG, "initPush: " + pushRegister);
        // Starts the selected channel with the Application; the token methods below fetch the
        // register again rather than reusing this one.
        pushRegister.register(app);
        Log.d(TAG, "initPush: ");
    }

    public void resetToken() {
        PushRegisterFactory.getPushRegisterFactoryInstance().getPushRegister().resetToken();
    }

    public String getToken() {
        return PushRegisterFactory.getPushRegisterFactoryInstance().getPushRegister().getToken();
    }

    public boolean needReport() {
        // Delegates to the register's tokenChanged, so a report is needed exactly when that
        // register says its token changed.
        return PushRegisterFactory.getPushRegisterFactoryInstance().getPushRegister().tokenChanged();
    }

    public void saveToken(){
        PushRegisterFactory.getPushRegisterFactoryInstance().getPushRegister().saveToken();
    }


    public void handleGetToken(String token) {
        PushRegisterFactory.getPushRegisterFactoryInstance().getPushRegister().handleGetToken(token);
    }



}
