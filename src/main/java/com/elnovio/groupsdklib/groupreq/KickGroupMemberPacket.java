/*
 * Builds the JSON body of a kick-member request, holding only the removed member's id under "x"
 * with no group id in the body. Returns null when building fails.
 */
package com.elnovio.groupsdklib.groupreq;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

// x -- 被踢出群的成员id
public class KickGroupMemberPacket {

    public static String buildKickGroupMember(String kickedId) {

        YLog.d("KickGroupMemberPkg", "createKickGroupMember kickedId: " + kickedId);
        try {
            JSONObject reqJson = new JSONObject();

            // In int-id mode "12" is sent as {"x":12}. A null or non-numeric id throws
            // NumberFormatException, which is caught below.
            if (YueyunConfigs.isUserIdTypeInt()) {
                reqJson.put("x", Integer.parseInt(kickedId));
            } else {
                reqJson.put("x", kickedId);
            }

            String res = reqJson.toString();
            YLog.d("KickGroupMemberPkg", "createKickGroupMember res: " + res);
            return res;
        } catch (Exception e) {
            YLog.d("KickGroupMemberPkg", "createKickGroupMember json error: " + e.getMessage());
            return null;
        }
    }
}
