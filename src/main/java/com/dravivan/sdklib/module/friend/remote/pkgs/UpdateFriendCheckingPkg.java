/*
 * Builds the global setting JSON for whether friend requests need checking, with a fixed 4 under
 * "a".
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//全局设置
public class UpdateFriendCheckingPkg {

    public static String pkgUpdateFriendChecking(boolean needChecking){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", 4);
            // The flag is inverted: true becomes 0 and false becomes 1.
            jsonObject.put("d", needChecking ? 0 : 1);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
