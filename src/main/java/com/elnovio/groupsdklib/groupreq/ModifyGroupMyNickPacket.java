/*
 * Builds the JSON body for changing the caller's own nickname inside a group: the group id goes
 * under "a", the caller's own id from YueyunClient under "b", and the nickname under "c". Only
 * JSONException is caught, so a failed number parse propagates to the caller.
 */
package com.elnovio.groupsdklib.groupreq;

import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//a-->群id
//b-->用户id
//c-->昵称
public class ModifyGroupMyNickPacket {

    public static String buildModifyGroupMyNick(String groupId, String myNickName) {
        Log.d("ModifyGroupMyNickPkg", "pkgModifyGroupMyNick: " + groupId + "-" + myNickName);

        try {
            JSONObject reqJson = new JSONObject();

            // In int-id mode, groupId "5" and own id "7" give {"a":5,"b":7,...}. Both parses must
            // succeed, or NumberFormatException leaves the method.
            if (YueyunConfigs.isUserIdTypeInt()) {
                reqJson.put("a", Integer.parseInt(groupId));
                reqJson.put("b", Integer.parseInt(YueyunClient.getInstance().getSelfId()));
            } else {
                reqJson.put("a", groupId);
                reqJson.put("b", YueyunClient.getInstance().getSelfId());
            }
            reqJson.put("c", myNickName);

            String res = reqJson.toString();
            YLog.d("ModifyGroupMyNickPkg", "pkgModifyGroupMyNick res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d("ModifyGroupMyNickPkg", "pkgModifyGroupMyNick json error: " + e.getMessage());
        }

        return null;
    }
}
