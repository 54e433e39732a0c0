/*
 * Maps the integer under "e" to a FriendPermission through valueOf. ALL is the result for empty
 * input, a missing or null "e", and unparseable JSON.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取好友权限解析类
 */
public class GetFriendPermissionParser {

    public static IFriendConfig.FriendPermission parserGetFriendPermission(String jsonData) {
        if (TextUtils.isEmpty(jsonData)){
            return IFriendConfig.FriendPermission.ALL;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // isNull is true for both a missing key and an explicit JSON null, so either case
            // keeps the ALL default.
            if (!jsonObject.isNull("e")){
                int friendPermission = jsonObject.optInt("e");
                return IFriendConfig.FriendPermission.valueOf(friendPermission);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return IFriendConfig.FriendPermission.ALL;
    }
}
