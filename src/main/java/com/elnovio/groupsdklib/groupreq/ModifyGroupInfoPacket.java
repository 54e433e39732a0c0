/*
 * Builds the JSON body of a group-info change. It carries only the group name under "n" and no
 * group id. Returns null on a JSONException.
 */
package com.elnovio.groupsdklib.groupreq;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// n -- 群名称
public class ModifyGroupInfoPacket {

    public static String buildModifyGroupInfo(String groupName) {
        YLog.d("ModifyGroupInfoPkg", "createModifyGroupInfo groupName: " + groupName);
        try {
            JSONObject reqJson = new JSONObject();
            reqJson.put("n", groupName);

            String res = reqJson.toString();
            YLog.d("ModifyGroupInfoPkg", "createModifyGroupInfo res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d("ModifyGroupInfoPkg", "createModifyGroupInfo json error: " + e.getMessage());
            return null;
        }
    }
}
