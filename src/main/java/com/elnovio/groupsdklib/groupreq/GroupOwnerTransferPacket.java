/*
 * Builds the JSON body of a group-ownership transfer, carrying the group id under "a" and the
 * target user id under "b". Returns null when building fails.
 */
package com.elnovio.groupsdklib.groupreq;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

// a -- 群id
//  b -- 目标id
public class GroupOwnerTransferPacket {
    public static String buildGroupOwnerTransfer(String groupId, String targetUserId) {
        try {
            JSONObject reqJson = new JSONObject();
            // The group id follows the user-id type setting too. In int mode both ids are parsed,
            // so "5" and "9" give {"a":5,"b":9}, and a non-numeric value makes the method return
            // null.
            if (YueyunConfigs.isUserIdTypeInt()) {
                reqJson.put("a", Integer.parseInt(groupId));
                reqJson.put("b", Integer.parseInt(targetUserId));
            } else {
                reqJson.put("a", groupId);
                reqJson.put("b", targetUserId);
            }
            String res = reqJson.toString();
            YLog.d("GroupOwnerTransferPkg", "pkgGroupOwnerTransfer res: " + res);
            return res;
        } catch (Exception e) {
            YLog.e("GroupOwnerTransferPkg", "pkgGroupOwnerTransfer json err: " + e.getMessage());
            return null;
        }
    }
}
