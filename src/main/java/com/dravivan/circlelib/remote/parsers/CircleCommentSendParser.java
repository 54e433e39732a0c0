/*
 * Fills in a ShareComment the caller already holds, using the comment id, share id and time the
 * server returned after publishing. On a parse error it only logs, so the object keeps its earlier
 * values.
 */
package com.dravivan.circlelib.remote.parsers;

import com.dravivan.circlelib.entities.ShareComment;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 评论发表，发表评论的评论详情。
 */

public class CircleCommentSendParser {

    public static void parseCommentPublish(String strJson, ShareComment comment) {
        try {
            JSONObject jObj = new JSONObject(strJson);
            comment.setCommentId(jObj.optString("m")); //评论id
            comment.setShareId(jObj.optString("f")); // 分享id
            comment.setTimestamp(jObj.optLong("t")); // 评论时间
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }
    }

}
