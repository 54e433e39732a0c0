/*
 * Wraps a group id under the single key "y"; a null id removes the key, giving "{}", and a
 * JSONException yields null.
 */
package com.elnovio.imsdklib.message.packet;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupRevokePackager {

    public static String createGroupRevokeMessage(String groupId) {
        YLog.d("GroupRevokeMessagePkg", "createGroupRevokeMessage: " + groupId);

        try{
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("y", groupId);

            String content = jsonObject.toString();

            YLog.d("GroupRevokeMessagePkg", "createGroupRevokeMessage res: " + content);
            return content;
        } catch (JSONException e){
            YLog.d("GroupRevokeMessagePkg","createGroupRevokeMessage exp: " + e.getMessage());
        }
        return null;
    }
}
