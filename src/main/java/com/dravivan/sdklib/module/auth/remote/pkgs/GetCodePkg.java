/*
 * Builds the verification-code request bodies: createGetCode sends phone, product id, main
 * version, sub version and client type, while createGetCode2 sends only the phone.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 获取验证码报文 (0x10/4)：m 手机号，p 产品ID，b 主版本，c 子版本，d 终端类型；createGetCode2 只有 m
public class GetCodePkg {

    public static String createGetCode(String productId, String mainVer, String subVer, int clientType, String phone) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Each string is parsed before the put, so mainVer "3" goes out as the number 3
            // without quotes. A non-numeric argument throws NumberFormatException, which escapes
            // the JSONException catch.
            jsonObject.put("m", Long.parseLong(phone));// mobile
            jsonObject.put("p", Integer.parseInt(productId));// product id
            jsonObject.put("b", Integer.parseInt(mainVer));// main version
            jsonObject.put("c", Integer.parseInt(subVer));// sub version
            jsonObject.put("d", clientType);// client type
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }

    public static String createGetCode2(String phone) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("m", Long.parseLong(phone));// mobile
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
