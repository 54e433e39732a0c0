/*
 * Builds the JSON body for resetting a password from a phone number, verification code and new
 * password.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPwdBackPkg {

    public static String createGetBackPwd(String phone, String verCode, String pwd, int productId) {
        try{
            JSONObject jsonObject = new JSONObject();
            // The phone is sent as a number, so it must be all digits. Null or non-numeric input
            // throws NumberFormatException, which is not caught here.
            jsonObject.put("m", Long.parseLong(phone));// mobile
            jsonObject.put("w", pwd);// pwd
            jsonObject.put("c", verCode);// verCode
            // A product id of zero or less leaves "p" out.
            if (productId > 0)
                jsonObject.put("p", productId);// productId
            return jsonObject.toString();
        }catch(JSONException e) {
            YLog.e(e);
        }

        return null;
    }
}
