/*
 * Parses a comment-list response into ShareComment objects, one per element of the "c" array. Each
 * comment is stamped with the share id the caller passes, since no share id is read from the
 * elements themselves.
 */
package com.dravivan.circlelib.remote.parsers;

import com.dravivan.circlelib.entities.ShareComment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论列表
 */

public class CircleCommentListParser {

    public static List<ShareComment> parseCommentList(String shareId, String strJson) {

        try {
            JSONObject jObj = new JSONObject(strJson);
            // With no "c" array the method returns null, not an empty list. Only JSONException is
            // caught here, and it also ends in null.
            JSONArray jArray = jObj.optJSONArray("c");
            if (jArray != null) {
                List<ShareComment> shareComments = null;
                shareComments = new ArrayList<ShareComment>();
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObj = jArray.getJSONObject(i);
                    ShareComment comment = new ShareComment();
                    comment.setShareId(shareId);
                    comment.setCommentId(jsonObj.optString("m"));
                    comment.setTimestamp(jsonObj.optLong("t"));
                    comment.setContent(jsonObj.optString("h"));
                    // The detail flag is true only when "g" equals 1, so 0, 2 or a missing key all
                    // give false.
                    comment.setHasDetail((jsonObj.optInt("g") == 1));
                    comment.setUserId(jsonObj.optString("x"));
                    comment.setToUser(jsonObj.optString("y"));
                    shareComments.add(comment);
                }
                return shareComments;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
