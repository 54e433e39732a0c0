/*
 * Builds the JSON body of a group-management action aimed at one member: the group id goes under
 * "a", the target user id under "b", and an operation code under "c", passed through as given.
 * Returns null when building fails.
 */
package com.elnovio.groupsdklib.groupreq;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

// a -- 群id
//  b -- 目标id
//  c -- 操作
public class GroupMngOptionalPacket {

    public static String buildGroupMngOptional(String groupId, String targetUserId, int operate) {
        try {
            JSONObject reqJson = new JSONObject();
            // Both ids are parsed in int-id mode, so group "5" and target "9" give
            // {"a":5,"b":9,...}. If either is non-numeric, the catch returns null.
            if (YueyunConfigs.isUserIdTypeInt()) {
                reqJson.put("a", Integer.parseInt(groupId));
                reqJson.put("b", Integer.parseInt(targetUserId));
            } else {
                reqJson.put("a", groupId);
                reqJson.put("b", targetUserId);
            }
            reqJson.put("c", operate);

            String res = reqJson.toString();
            YLog.d("GroupMngOptionalPkg", "pkgGroupMngOptional res: " + res);
            return res;
        } catch (Exception e) {
            YLog.e("GroupMngOptionalPkg", "pkgGroupMngOptional json err: " + e.getMessage());
            return null;
        }
    }

}
