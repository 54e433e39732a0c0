/*
 * Builds the nickname-change body with the new nickname under key n, and returns null if the put
 * fails.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 修改昵称报文 (0x13/13)：n 新昵称（同基础信息的 n）
public class ModifyNickPkg {

    public static String createModifyNick(String nick) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null nick makes put remove the key, so the body becomes {}.
            jsonObject.put("n", nick);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
