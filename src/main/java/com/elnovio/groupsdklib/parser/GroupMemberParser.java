/*
 * Reads one page of group members from a JSON string. It fills the caller's GroupEntity and member
 * list as side effects and returns the page number and total. It returns null for an empty string
 * or malformed JSON, and in that case neither output has been touched.
 */
package com.elnovio.groupsdklib.parser;

import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberParser  {


    /**
     * list is appended to and never cleared, so a caller collecting several pages can pass the
     * same list each time. groupId is stamped on every member built here.
     */
    public static Pair<Integer,Integer> parseGroupMembers( String buffer, GroupEntity groupEntity,
                                                           List<GroupUserEntity> list,
                                                           String groupId) {
        if (TextUtils.isEmpty(buffer)) {
            YLog.e("GroupMemberParser", "parseMemberNew data is null! ");
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(buffer);
            // In this payload y holds the sponsor id, while in GroupInfoParser y holds the group
            // id.
            String sponsorId = jsonObject.optString("y");
            groupEntity.setSponsorId(sponsorId);
            String groupName = jsonObject.optString("n");
            groupEntity.setGroupName(groupName);
            // If b or p is missing, its value defaults to 0.
            int total = jsonObject.optInt("b");
            int page = jsonObject.optInt("p");
            JSONArray jsonArray = jsonObject.optJSONArray("u");
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // jsonObject is reused for each array element, because the top-level object is
                    // not read again after the array has been fetched.
                    jsonObject = jsonArray.optJSONObject(i);
                    String id = jsonObject.optString("x");
                    GroupUserEntity userEntity = new GroupUserEntity(groupId,id);
                    String name = jsonObject.optString("b");
                    userEntity.setGroupUserName(name);
                    int role = jsonObject.optInt("c");
                    userEntity.setGroupRole(role);
                    list.add(userEntity);
                }
            }
            // The Pair's first value is the page and its second is the total. For example, p=2 and
            // b=57 give (2, 57).
            return new Pair<Integer,Integer>(page,total);

        } catch (JSONException e) {
            YLog.e("GroupMemberParser", "parseMemberNew json error: " + e.getMessage());
            return null;
        }
    }
}
