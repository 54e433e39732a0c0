/*
 * Wraps the id of the friend group to delete under key "a" in a JSON string, or returns null after
 * logging if serialization fails.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//删除好友分组
public class RemoveTagPkg {

    public static String pkgRemoveTag(String gId){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a",gId);
            return  jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
