/*
 * Maps manufacturer keys to PushRegister implementations and picks the one for the running device.
 * Callers store implementations with registerPush. getPushRegister then turns Build.MANUFACTURER
 * into a YueyunPush.MobileType value through getManufacturer and looks that value up, falling back
 * to the DefaultPushRegister singleton when the key has no entry. The factory is a lazily created
 * singleton, so its HashMap is shared by all callers.
 */
package com.dravivan.sdklib.yueyunsdk.thirdpartypush;

import android.os.Build;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.YueyunPush;

import java.util.HashMap;
import java.util.Map;

public class PushRegisterFactory {

    public static final String TAG = "PushRegisterFactory";

    private static PushRegisterFactory instance;

    /**
     * Keys must be the strings getManufacturer returns, or the lookup misses. A later registerPush
     * with the same key replaces the earlier entry.
     */
    private Map<String, PushRegister> pushRegisterMap = new HashMap<>();

    private static final String MANUFACTURER_HUAWEI = "HUAWEI";
    private static final String MANUFACTURER_XIAOMI = "XIAOMI";
    private static final String MANUFACTURER_OPPO = "OPPO";
    private static final String MANUFACTURER_VIVO = "VIVO";
    private static final String MANUFACTURER_MEIZU = "MEIZU";
    private static final String MANUFACTURER_REALME = "REALME";

    private PushRegisterFactory() {
    }

    public static PushRegisterFactory getPushRegisterFactoryInstance() {
        if (instance == null) {
            synchronized (PushRegisterFactory.class) {
                if (instance == null) {
                    instance = new PushRegisterFactory();
                }
            }
        }
        return instance;
    }

    public void registerPush(String manufacturer, PushRegister pushRegister) {
        pushRegisterMap.put(manufacturer, pushRegister);
    }

    /**
     * A null result from the map covers both an unknown key and a key registered with a null
     * value; either case yields the default register.
     */
    public PushRegister getPushRegister() {
        PushRegister pushRegister = pushRegisterMap.get(getManufacturer());
        if (pushRegister != null) {
            Log.d(TAG, "getPushRegister: " + pushRegister);
            return pushRegister;
        } else {
            DefaultPushRegister defaultPushRegisterInstance = DefaultPushRegister.getDefaultPushRegisterInstance();
            Log.d(TAG, "getPushRegister: " + defaultPushRegisterInstance);
            return defaultPushRegisterInstance;
        }
    }

    public String getManufacturer() {
        // Matching ignores case, and REALME devices share the OPPO key. Any other manufacturer
        // yields "unsupport", which getPushRegister resolves to the default register unless
        // something was registered under that exact string.
        if (MANUFACTURER_HUAWEI.equalsIgnoreCase(Build.MANUFACTURER)) {
            return YueyunPush.MobileType.HUAWEI.getVal();
        } else if (MANUFACTURER_OPPO.equalsIgnoreCase(Build.MANUFACTURER) ||
                MANUFACTURER_REALME.equalsIgnoreCase(Build.MANUFACTURER)){
            return YueyunPush.MobileType.OPPO.getVal();
        } else if (MANUFACTURER_XIAOMI.equalsIgnoreCase(Build.MANUFACTURER)) {
            return YueyunPush.MobileType.XIAOMI.getVal();
        } else if (MANUFACTURER_VIVO.equalsIgnoreCase(Build.MANUFACTURER)) {
            return YueyunPush.MobileType.VIVO.getVal();
        } else if (MANUFACTURER_MEIZU.equalsIgnoreCase(Build.MANUFACTURER)) {
            return YueyunPush.MobileType.MEIZU.getVal();
        } else {
            return "unsupport";
        }
    }

}
