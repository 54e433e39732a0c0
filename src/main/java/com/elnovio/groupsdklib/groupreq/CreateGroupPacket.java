/*
 * Builds the JSON body of a create-group request: the group name goes under "n" and the members go
 * under "u" as an array of objects, each holding one id under "x". Ids are written as JSON numbers
 * or strings depending on YueyunConfigs.isUserIdTypeInt(). Any exception while building returns
 * null instead.
 */
package com.elnovio.groupsdklib.groupreq;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// n -- 群名
//  u -- userIds
public class CreateGroupPacket {

    /**
     * @param groupName 群名
     * @param membersId 成员id列表
     */
    public static String buildCreateGroup(String groupName, List<String> membersId) {
        YLog.d("CreateGroupPkg", "createCreateGroup groupName: " + groupName + ",membersId:" + membersId);
        try {
            JSONObject reqJson = new JSONObject();
            reqJson.put("n", groupName);
            JSONArray usersJsonArray = new JSONArray();
            // A null list throws here and the catch returns null. An empty list gives "u":[].
            for (String memberId : membersId) {
                JSONObject userJson = new JSONObject();
                // In int-id mode "42" becomes {"x":42}. A null or non-numeric id throws
                // NumberFormatException, which the catch below turns into a null result for the
                // whole request.
                if (YueyunConfigs.isUserIdTypeInt()) {
                    userJson.put("x", Integer.parseInt(memberId));
                } else {
                    userJson.put("x", memberId);
                }
                usersJsonArray.put(userJson);
            }
            reqJson.put("u", usersJsonArray);
            String res = reqJson.toString();
            YLog.d("CreateGroupPkg", "createCreateGroup res: " + res);
            return res;
        } catch (Exception e) {
            YLog.d("CreateGroupPkg", "createCreateGroup json error: " + e.getMessage());
            return null;
        }
    }
}
