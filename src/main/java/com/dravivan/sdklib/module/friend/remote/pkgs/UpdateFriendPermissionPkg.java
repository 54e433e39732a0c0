/*
 * Builds the JSON for changing the friend verification permission, with a fixed 1 under "a" and
 * the permission's value under "b".
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//好友验证权限设置接口
public class UpdateFriendPermissionPkg {
    public static String pkgUpdateFriendPermission(IFriendConfig.FriendPermission permission){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", 1);
            // A null permission throws NullPointerException here, which the JSONException catch
            // does not handle.
            jsonObject.put("b", permission.getValue());
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
