/*
 * Builds the remark-change body with the new remark under key b, and returns null if the put
 * fails.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 修改好友备注报文 (0x13/21, tiid 为好友)：b 备注（同好友同步的 b）
public class ModifyFriendRemarkPkg {

    public static String createAddOrChangeFriendRemarks(String remarks) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null remark makes put remove the key, so the body becomes {}.
            jsonObject.put("b", remarks);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
