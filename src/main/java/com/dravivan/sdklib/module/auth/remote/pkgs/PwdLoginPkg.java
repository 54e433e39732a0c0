/*
 * Builds the JSON body for a password login from the caller's password, network and device values
 * plus the account and version data in the protocol preferences. Unlike the auto-login builder, it
 * fixes the encryption flag at 1 instead of reading the stored login type. A JSON error is logged
 * and gives null.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.dravivan.sdklib.component.sdk.SdkSpUtils;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdLoginPkg {


    public final static String TAG = PwdLoginPkg.class.getSimpleName();

    /**
     * Throwing here stops even reflective construction, so the class is used only through its
     * static method.
     */
    private PwdLoginPkg() throws IllegalAccessException {
        throw new IllegalAccessException("PwdLoginPkg can not be instance!");
    }


    public static String createPwdLogin(String pwd, String locip, String macaddr, String deviceId, String sysVersion) {
        // The password is left out of this log line; the other arguments are printed between "--"
        // separators.
        YLog.d(TAG, "createPwdLogin: " + "--" + locip + "--" + macaddr + "--" + deviceId + "--" + sysVersion);

        try {
            JSONObject jsonObject = new JSONObject();
            Context context = YueyunClient.getInstance().getAppContext();
            SharedPreferences shared = SdkSpUtils.getProtocolSP(context);
            boolean useProxy = (Boolean) JSPUtil.get(context, "DRAVIVAN_PROXY_MODE", false);
            if (useProxy) {
                String ip = (String) JSPUtil.get(context, "DRAVIVAN_PROXY_IP", "");
                int port = (Integer) JSPUtil.get(context, "DRAVIVAN_PROXY_PORT", 0);
                String user = (String) JSPUtil.get(context, "DRAVIVAN_PROXY_USER", "");
                // Named apart from the pwd parameter, which still holds the login password needed
                // below.
                String pwdProxy = (String) JSPUtil.get(context, "DRAVIVAN_PROXY_PWD", "");
                int type = (Integer) JSPUtil.get(context, "DRAVIVAN_PROXY_TYPE", 0);
                jsonObject.put(LoginConstant.PROXY_TYPE, type);
                jsonObject.put(LoginConstant.PROXY_IP, ip);
                jsonObject.put(LoginConstant.PROXY_PORT, port);
                jsonObject.put(LoginConstant.PROXY_USER, user);
                jsonObject.put(LoginConstant.PROXY_PWD, pwdProxy);
            }

            jsonObject.put(LoginConstant.PWD, pwd);
            // Always 1 here, whatever the stored login type.
            jsonObject.put(LoginConstant.ENCRYPTION, 1); // 密码登录：1

            jsonObject.put(LoginConstant.DEVICE_ID, deviceId);
            jsonObject.put(LoginConstant.LOCIP, locip);
            jsonObject.put(LoginConstant.MAC_ADDR, macaddr);

            String mainVer = shared.getString("SHARE_KEY_MAINVERSION", "");
            // Empty stored versions default to main 1 and sub 0. A non-integer stored value throws
            // NumberFormatException, which escapes the JSONException handler.
            jsonObject.put(LoginConstant.MAIN_VERSION, TextUtils.isEmpty(mainVer) ? 1 : Integer.parseInt(mainVer));
            String subver = shared.getString("SHARE_KEY_SUBVERSION", "");
            jsonObject.put(LoginConstant.SUB_VERSION, TextUtils.isEmpty(subver) ? 0 : Integer.parseInt(subver));
            jsonObject.put(LoginConstant.PHONE, shared.getString("SHARE_KEY_LOGIN_ID", ""));
            jsonObject.put(LoginConstant.ACCOUNT_LOGIN, shared.getString("SHARE_KEY_LOGIN_ACCOUNT", ""));
            // Sent as the string "1", as in the code and tourist builders; auto login sends "2".
            jsonObject.put(LoginConstant.AUTO, String.valueOf(1));
            jsonObject.put(LoginConstant.SYS_VERSION, sysVersion);
            jsonObject.put(LoginConstant.MODEL_NUMBER, Build.MANUFACTURER + "_" + Build.MODEL);

            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "createPwdLogin: " + e.getMessage());
        }

        return null;
    }

}
