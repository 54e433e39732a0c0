/*
 * Returns the fixed JSON body {"b":1} for the request about the user's own friend verification
 * setting; it takes no input.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//自身好友验证权限设置接口
public class SelfPermissionSettingsPkg {
    public static String pkgSelfPermissionSettings(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b",1);
            return  jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
