/*
 * Builds the JSON body of the phone-registered check, with the phone sent as a number under key m.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 检查手机号是否已注册报文 (0x10/5)：m 手机号
public class CheckPhonePkg {

    public static String createCheckPhoneNum(String phone) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A non-digit phone throws NumberFormatException, which the JSONException catch does
            // not handle.
            jsonObject.put("m", Long.parseLong(phone));// mobile
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
