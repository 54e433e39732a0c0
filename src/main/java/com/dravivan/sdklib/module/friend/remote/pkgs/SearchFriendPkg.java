/*
 * Builds the user search body with the raw condition string under key a, and returns null if the
 * put fails.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 搜索用户报文 (0x13/1)：a 搜索条件（手机号、昵称或 id）
public class SearchFriendPkg {

    public static String createSearchFriend(String condition) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The condition is sent as typed text with no parsing, unlike the phone number in the
            // auth bodies.
            jsonObject.put("a", condition);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
