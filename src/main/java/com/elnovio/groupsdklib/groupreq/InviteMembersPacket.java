/*
 * Builds the JSON body of an invite-members request: the group id goes under "y", the group name
 * under "n", and the invitees under "u" as an array of {"x": id} objects. Ids are numbers or
 * strings depending on YueyunConfigs.isUserIdTypeInt(). Any exception while building returns null,
 * including one from a null list or a non-numeric id.
 */
package com.elnovio.groupsdklib.groupreq;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// y -- 群id
//  n -- 群名称
//  u -- userIds
public class InviteMembersPacket {

    public static String buildInviteMembers(String groupId, String groupName, List<String> members) {
        YLog.d("InviteMembersPkg", "pkgInviteMembers groupId: " + groupId + ",groupName:" + groupName + ",members:" + members);
        try {
            JSONObject reqJson = new JSONObject();
            if (YueyunConfigs.isUserIdTypeInt()) {
                reqJson.put("y", Integer.parseInt(groupId));
            } else {
                reqJson.put("y", groupId);
            }
            reqJson.put("n", groupName);
            JSONArray usersJsonArray = new JSONArray();
            // Members keep their list order and duplicates are not filtered. For ["3","4"] in int
            // mode, the result holds "u":[{"x":3},{"x":4}].
            for (int i = 0; i < members.size(); i++) {
                JSONObject userJson = new JSONObject();

                if (YueyunConfigs.isUserIdTypeInt()) {
                    userJson.put("x", Integer.parseInt(members.get(i)));
                } else {
                    userJson.put("x", members.get(i));
                }
                usersJsonArray.put(userJson);
            }
            reqJson.put("u", usersJsonArray);

            String res = reqJson.toString();
            YLog.d("InviteMembersPkg", "pkgInviteMembers res: " + res);
            return res;
        } catch (Exception e) {
            YLog.e("InviteMembersPkg", "pkgInviteMembers json err: " + e.getMessage());
            return null;
        }
    }
}
