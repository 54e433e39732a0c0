/*
 * Builds small JSON request bodies as strings, each from two values under short fixed keys, and
 * all three builders are deprecated. On a JSONException each one logs it through YLog and returns
 * null, so a caller must handle a null body.
 */
package com.dravivan.sdklib.module.friend.remote;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendDataPackage {

    /**
     * 修改密码
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    @Deprecated
    public static String createModifyPWD(String oldPassword, String newPassword)
    {
        JSONObject object = null;
        try {
            object = new JSONObject();
            // The old password goes under "a" and the new one under "b", in that order.
            object.put("a", oldPassword);
            object.put("b", newPassword);
            return object.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }


    /**
     * 绑定手机号码
     * @param phoneNumber 手机号码
     * @param validateCode 验证码
     */
    @Deprecated
    public static String createBindCellP(String phoneNumber, String validateCode)
    {
        JSONObject object = null;
        try {
            object = new JSONObject();
            // The phone number goes under "m" and the code under "c".
            object.put("m", phoneNumber);
            object.put("c", validateCode);
            return object.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }



    /**
     * 获取验证码
     * @param phoneNumber 手机号码
     * @param type 操作类型，数字字符串
     */
    @Deprecated
    public static String createGetValidateCode(String phoneNumber, String type)
    {
        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();
            jsonBody.put("m", phoneNumber);
            // type must be a decimal integer string, so "2" is stored as the number 2; a
            // non-numeric or null value throws NumberFormatException, which the JSONException
            // catch below does not stop.
            jsonBody.put("p", Integer.parseInt(type));
            return jsonBody.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }

}
