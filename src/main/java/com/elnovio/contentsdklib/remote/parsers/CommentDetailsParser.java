/*
 * Parses a batch of comments under key "a" into ArticalComment objects in array order, including
 * the reply target's id, text and user name.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticalComment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentDetailsParser {

    public static List<ArticalComment> parseBatchGetCommentInfos(String commentInfos) {

        if (TextUtils.isEmpty(commentInfos)) {
            return null;
        }

        // Stays null when "a" is absent, so callers get null in that case as well as for empty
        // input or errors, while an empty array gives an empty list.
        List<ArticalComment> list = null;
        try {
            JSONObject jObjRoot = new JSONObject(commentInfos);
            JSONArray jArray = jObjRoot.optJSONArray("a");
            if (null != jArray) {
                list = new ArrayList<ArticalComment>();
                for (int i = 0; i < jArray.length(); i++) {
                    ArticalComment articalCommentItem = new ArticalComment();
                    JSONObject commentItem = jArray.optJSONObject(i);
                    articalCommentItem.setCommentId(commentItem.optString("a"));
                    articalCommentItem.setCommentData(commentItem.optString("b"));
                    articalCommentItem.setPubUserNick(commentItem.optString("c"));
                    articalCommentItem.setTimestamp(commentItem.optLong("f"));
                    articalCommentItem.setPubUserId(commentItem.optString("i"));
                    articalCommentItem.setTargetCommentId(commentItem.optString("e"));
                    articalCommentItem.setTargetCommentData(commentItem.optString("d"));
                    articalCommentItem.setReplyUserName(commentItem.optString("n"));
                    list.add(articalCommentItem);
                }
            }
        } catch (Exception e) {
            // Failures here are printed as a stack trace rather than logged through YLog, and any
            // partly built list is discarded.
            e.printStackTrace();
            return null;
        }
        return list;
    }
}
