/*
 * Turns the comment-id JSON into bare ShareComment objects, one for each element of "c" in array
 * order, each carrying the top-level "q" as its share id.
 */
package com.dravivan.circlelib.remote.parsers;

import com.dravivan.circlelib.entities.ShareComment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论ID列表解析：{q:分享id, c:[{m:评论id, t:评论时间}]}
 */
public class CircleCommentIdListParser {

    /**
     * "c" 缺失或解析失败时返回 null；每条评论只带分享id、评论id与时间，内容由评论详情(22)补全
     */
    public static List<ShareComment> parseGetCommnentIds(String strJson) {
        try {
            JSONObject jObj = new JSONObject(strJson);
            JSONArray jArray = jObj.optJSONArray("c");
            if (jArray == null) {
                return null;
            }
            String shareId = jObj.optString("q");
            List<ShareComment> comments = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                // getJSONObject throws when an element is not an object, so one bad element makes
                // the whole call return null rather than a partial list.
                JSONObject jsonObj = jArray.getJSONObject(i);
                ShareComment comment = new ShareComment();
                comment.setShareId(shareId);
                comment.setCommentId(jsonObj.optString("m"));
                // A missing "m" gives an empty id and a missing "t" gives 0, through org.json's
                // opt defaults.
                comment.setTimestamp(jsonObj.optLong("t"));
                comments.add(comment);
            }
            return comments;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
