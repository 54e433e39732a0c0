/*
 * Produces the fixed JSON body {"b":2} for the friend verification settings request, so every call
 * returns the same string.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//好友验证情况设置接口
public class FriendPermissionPkg {

    public static String pkgFriendPermission(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b", 2);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        // Null signals a serialization failure.
        return null;
    }
}
