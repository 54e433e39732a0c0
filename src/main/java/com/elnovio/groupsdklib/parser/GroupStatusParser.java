/*
 * Parses a status-change JSON string into a GroupInfoChange that holds the status code t and one
 * GroupUserInfo for each entry in the u array. It returns null for an empty string or malformed
 * JSON.
 */
package com.elnovio.groupsdklib.parser;

import android.text.TextUtils;

import com.elnovio.groupsdklib.entities.GroupInfoChange;
import com.elnovio.groupsdklib.entities.GroupUserInfo;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupStatusParser {

    public static GroupInfoChange parseGroupStatusChange(String groupId, String buffer) {
        if (TextUtils.isEmpty(buffer)) {
            YLog.e("GroupStatusParser", "parseGroupInfoChange data is null ");
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(buffer);
            GroupInfoChange change = new GroupInfoChange();
            // If t is missing, the status is 0.
            int status = jsonObject.optInt("t");
            change.setStatus(status);
            JSONArray jsonArray = jsonObject.optJSONArray("u");
            // Without a u array, the change is still returned and holds only the status.
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.optJSONObject(i);
                    String id = jsonObject.optString("x");
                    String name = jsonObject.optString("n");

                    GroupUserInfo info = new GroupUserInfo();
                    info.setUserId(groupId);
                    info.setGroupUserName(name);
                    info.setGroupId(id);
                    // Users are added in array order.
                    change.addUser(info);
                }
            }

            return change;

        } catch (JSONException e) {
            YLog.e("GroupStatusParser", "parseGroupInfoChange json error: " + e.getMessage());
            return null;
        }
    }
}
