/*
 * Builds the JSON body asking for the users in one friend group, with the group id under "a" and a
 * fixed 0 under "d".
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//获取好友分组中用户列表
public class FriendTagUserListPkg {

    public static String pkgFriendTagUserList(String tagId){
        try {
            JSONObject jsonObject = new JSONObject();
            // A null tagId omits "a" entirely.
            jsonObject.put("a",tagId);
            jsonObject.put("d",0);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return  null;
        }
    }
}
