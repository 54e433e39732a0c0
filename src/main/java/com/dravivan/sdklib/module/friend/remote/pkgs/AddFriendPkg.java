/*
 * Serializes an add-friend request (target id, remark, source) into JSON, returning null after
 * logging if serialization fails.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//添加好友报文
public class AddFriendPkg {
    public static final String TAG = AddFriendPkg.class.getSimpleName();

    public static String createAddFriend(String id, String remark, String src){
        try {
            JSONObject jsonObject = new JSONObject();
            // A null remark, id or source leaves its key out, because JSONObject.put drops keys
            // whose value is null.
            jsonObject.put("n", remark);
            jsonObject.put("b", id);
            jsonObject.put("d", src);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return  null;
    }
}
