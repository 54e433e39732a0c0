/*
 * Builds the JSON for changing a friend's group membership, with the group id under "a", the
 * friend id under "b", and under "c" 1 when isAdd is true, else 2.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//增加移动好友
public class UpdateUserTagPkg {
    public static String pkgUpdateUserTag(String gId, String id, boolean isAdd) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", gId);
            // Integer id mode parses the friend id but leaves the group id a string. A non-numeric
            // friend id throws NumberFormatException.
            if (YueyunConfigs.isUserIdTypeInt()) {
                jsonObject.put("b", Integer.parseInt(id));
            } else {
                jsonObject.put("b", id);
            }
            jsonObject.put("c", isAdd ? 1 : 2);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
