/*
 * Builds the JSON body for account registration from the phone, password, verification code,
 * nickname, channel and the SDK product id. The invite code is added only when one is given. The
 * two methods differ only in that the second also sends the phone as a string under "d". A JSON
 * error is logged and gives null.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistPkg {


    public final static String TAG = RegistPkg.class.getSimpleName();

    /**
     * Throwing stops instantiation, so the class serves only as a holder of static builders.
     */
    private RegistPkg() throws IllegalAccessException {
        throw new IllegalAccessException("RegistPkg can not be instance!");
    }


    public static String createRegist(String phone, String pwd, String verCode, String nickName, String inviteCode, String channel) {
        YLog.d(TAG, "createRegist: " + "--" + phone + "--" + verCode + "--" + nickName + "--" + inviteCode + "--" + channel);

        try {
            JSONObject jsonObject = new JSONObject();
            // The phone goes out as a number, so it must parse as a long; otherwise
            // NumberFormatException leaves the method uncaught.
            jsonObject.put("m", Long.parseLong(phone));// mobile
            jsonObject.put("w", pwd);// pwd
            jsonObject.put("n", nickName); // name
            jsonObject.put("c", verCode); // verCode
            jsonObject.put("a", channel);// channel
            jsonObject.put("p", SdkManager.getInstance().getProductId());// product id
            // An empty or null invite code leaves out "b" entirely instead of sending an empty
            // value.
            if (!TextUtils.isEmpty(inviteCode))
                jsonObject.put("b", inviteCode);// invite code

            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "createRegist: " + e.getMessage());
        }

        return null;
    }

    public static String createRegist2(String phone, String pwd, String verCode, String nickName, String inviteCode, String channel) {
        YLog.d(TAG, "createRegist: " + "--" + phone + "--" + verCode + "--" + nickName + "--" + inviteCode + "--" + channel);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("m", Long.parseLong(phone));// mobile
            jsonObject.put("w", pwd);// pwd
            jsonObject.put("n", nickName); // name
            jsonObject.put("c", verCode); // verCode
            jsonObject.put("a", channel);// channel
            jsonObject.put("p", SdkManager.getInstance().getProductId());// product id
            // This is the same phone as "m" but kept as the raw string, so a leading zero survives
            // here. For example, "0123" gives "m" 123 and "d" "0123".
            jsonObject.put("d", phone);// phone
            if (!TextUtils.isEmpty(inviteCode))
                jsonObject.put("b", inviteCode);// invite code

            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "createRegist: " + e.getMessage());
        }

        return null;
    }

}
