/*
 * Converts one pushed comment message into a ShareComment, reading every field from the JSON
 * itself, including the share id under "f". When the text cannot be parsed, the error is logged
 * and null is returned.
 */
package com.dravivan.circlelib.remote.parsers;

import com.dravivan.circlelib.entities.ShareComment;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 评论PUSH解析
 */

public class CircleCommentPushParser {

    /**
     * 评论PUSH解析
     *
     * @param shareId     分享id
     * @param commentJson 评论json数据
     * @return 评论，解析失败时为null
     */
    public static synchronized ShareComment commentPushJson(String shareId, String commentJson) {
        try {
            JSONObject jsonObj = new JSONObject(commentJson);
            ShareComment shareComment = new ShareComment();
            shareComment.setShareId(jsonObj.optString("f")); //String类型, 分享id
            shareComment.setCommentId(jsonObj.optString("m")); //String类型, 评论id
            shareComment.setContent(jsonObj.optString("h")); //String类型, 评论内容
            // Any value of "g" other than 1, including a missing key read as 0, marks the comment
            // as having no detail.
            shareComment.setHasDetail(jsonObj.optInt("g") == 1 ? true : false ); //int类型, 是否有详情 (0无 1有)
            shareComment.setTimestamp(jsonObj.optLong("t")); //Long类型, 评论时间
            shareComment.setUserId(jsonObj.optString("x"));
            shareComment.setToUser(jsonObj.optString("y"));
            return shareComment;
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }

        return null;
    }


}
