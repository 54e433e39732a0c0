/*
 * Completes a locally built comment after publishing by copying the id and time from the reply
 * JSON into it.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticalComment;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class ArticalPubCommentParser {

    public static final String TAG = "ArticalPubCommentParser";

    /**
     * Fills the new comment's id ("a") and time ("f") into the locally built comment.
     */
    public static void parseArticalPubComment(ArticalComment comment, String arg) {
        // An empty reply leaves the comment untouched; the only trace is the log line.
        if (TextUtils.isEmpty(arg)) {
            YLog.e(TAG, "parseArticalPubComment data is null! ");
            return;
        }
        try {
            JSONObject jRoot = new JSONObject(arg);
            // optString and optLong return "" and 0 for a missing key, so a reply without them
            // still overwrites the id and time with those defaults.
            comment.setCommentId(jRoot.optString("a"));
            comment.setTimestamp(jRoot.optLong("f"));
        } catch (Exception e) {
            YLog.e(TAG, "parseArticalPubComment err: " + e.getMessage());
        }
    }
}
