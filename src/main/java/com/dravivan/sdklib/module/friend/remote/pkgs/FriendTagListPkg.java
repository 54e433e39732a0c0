/*
 * Returns the fixed JSON body {"b":0} for requesting the friend group list; it takes no input, so
 * each call yields the same string.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//好友分组列表
public class FriendTagListPkg {
    public static String pkgFriendTagList(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b",0);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
