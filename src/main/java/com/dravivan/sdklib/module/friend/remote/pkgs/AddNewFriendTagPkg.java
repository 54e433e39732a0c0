/*
 * Wraps a new friend group name in a one-key JSON object string, returning null after logging on
 * failure.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//新增好友分组报文
public class AddNewFriendTagPkg {

    public static String pkgAddNewFriendTag(String tagName){
        try {
            JSONObject jsonObject = new JSONObject();
            // A null name yields "{}", since put drops null values.
            jsonObject.put("b",tagName);
            return  jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
