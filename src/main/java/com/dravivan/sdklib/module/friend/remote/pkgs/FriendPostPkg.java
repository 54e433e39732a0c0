/*
 * Builds the friend sync body with the last sync timestamp under t, where 0 asks for the full
 * list.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 好友同步报文 (0x13/16)：t 上次同步时间戳，0 为全量
public class FriendPostPkg {

    public static String createFriendPost(long timestamp) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The timestamp is stored as a JSON number, not as a string.
            jsonObject.put("t", timestamp);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
