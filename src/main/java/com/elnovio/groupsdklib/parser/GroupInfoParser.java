/*
 * Builds a GroupEntity from a group-info JSON string, including its announcement content,
 * publisher and timestamp. It returns null when the string is empty or is not valid JSON.
 */
package com.elnovio.groupsdklib.parser;

import android.text.TextUtils;

import com.elnovio.groupsdklib.entities.GroupEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupInfoParser {

    /**
     * The method is synchronized on the class, so concurrent callers parse one at a time.
     */
    public static synchronized GroupEntity parseGroupInfo(String buffer) {
        if (TextUtils.isEmpty(buffer)) {
            YLog.e("GroupInfoParser", "parseGroupInfo data is null! ");
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(buffer);
            // Missing keys do not throw, because optString and optLong return defaults (time
            // becomes 0). Only malformed JSON reaches the catch.
            String groupId = jsonObject.optString("y");
            GroupEntity groupEntity = new GroupEntity(groupId);
            String groupName = jsonObject.optString("n");
            groupEntity.setGroupName(groupName);
            String sponsorId = jsonObject.optString("x");
            groupEntity.setSponsorId(sponsorId);
            String announcement = jsonObject.optString("r");
            // Content, publisher id and timestamp are written into the announcement object that
            // getGroupAnnouncement returns, not into a new one.
            groupEntity.getGroupAnnouncement().setContent(announcement);
            String userId = jsonObject.optString("u");
            groupEntity.getGroupAnnouncement().setPubUserId(userId);
            long time = jsonObject.optLong("t");
            groupEntity.getGroupAnnouncement().setPubTimestamp(time);
            return groupEntity;

        } catch (JSONException e) {
            YLog.e("GroupInfoParser", "parseGroupInfo json error:" + e.getMessage());
            return null;
        }
    }
}
