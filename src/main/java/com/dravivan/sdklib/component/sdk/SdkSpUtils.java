/*
 * Names the private SharedPreferences file used for protocol settings and the key strings stored
 * in it. SdkProtocol.initProtocol uses getProtocolEditor to save main and sub version, client type
 * and debug flag.
 */
package com.dravivan.sdklib.component.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkSpUtils {

    /**
     * Both accessors below open this one file in MODE_PRIVATE.
     */
    public static final String SHARE_NAME_PROTOCOL = "SHARE_NAME_PROTOCOL";

    //protocol
    public static final String SHARE_KEY_MAINVERSION = "SHARE_KEY_MAINVERSION";
    public static final String SHARE_KEY_SUBVERSION = "SHARE_KEY_SUBVERSION";
    public static final String SHARE_KEY_CLIENT_TYPE = "SHARE_KEY_CLIENT_TYPE";
    public static final String SHARE_KEY_DEBUG = "SHARE_KEY_DEBUG";
    //SharedPreferences
    public static final String SHARE_KEY_IS_LOGIN_STAUS = "SHARE_KEY_IS_LOGIN_STAUS";
    public static final String SHARE_KEY_TMP_USER_ID = "SHARE_KEY_TMP_USER_ID";
    public static final String SHARE_KEY_DEVICE_ID = "SHARE_KEY_DEVICE_ID";
    public static final String SHARE_KEY_MOBILE_INFO = "SHARE_KEY_MOBILE_INFO";
    public static final String SHARE_KEY_USER_UID = "SHARE_KEY_USER_UID";
    public static final String SHARE_KEY_USER_ID = "SHARE_KEY_USER_ID";
    public static final String SHARE_KEY_LOGIN_ACCOUNT = "SHARE_KEY_LOGIN_ACCOUNT";
    public static final String SHARE_KEY_PASSWORD = "SHARE_KEY_PASSWORD";
    public static final String SHARE_KEY_LOGIN_ID = "SHARE_KEY_LOGIN_ID";
    public static final String SHARE_KEY_AUTO_LOGIN = "SHARE_KEY_AUTO_LOGIN";
    /**
     * Unlike the other keys, the stored string here is "loginType" rather than the constant's own
     * name, so changing it would stop values already saved from being found.
     */
    public static final String SHARE_KEY_LOGIN_TYPE = "loginType";
    public static final String TOURISTLOGIN = "TOURISTLOGIN";


    /**
     * Returns a new editor on each call; changes take effect only once the caller commits or
     * applies them, as initProtocol does with commit.
     */
    public static SharedPreferences.Editor getProtocolEditor(Context context) {
        return getProtocolSP(context).edit();
    }

    public static SharedPreferences getProtocolSP(Context context) {
        return context.getSharedPreferences(SHARE_NAME_PROTOCOL, Context.MODE_PRIVATE);
    }
}
