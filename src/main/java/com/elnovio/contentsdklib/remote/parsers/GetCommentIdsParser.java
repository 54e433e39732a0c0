/*
 * Turns the comment id reply into ArticleCommentBase items that carry an id and a time, in reply
 * order. null means the parse failed, while an empty list means the reply held no entries.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleCommentBase;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GetCommentIdsParser {

    public static final String TAG = "GetCommentIdsParser";

    /**
     * {"a":[{"a":commentId,"f":time}]}; null for empty or malformed data.
     */
    public static List<ArticleCommentBase> parseGetCommentIds(String arg) {
        if (TextUtils.isEmpty(arg)) {
            YLog.e(TAG, "parseGetCommentIds data is null! ");
            return null;
        }
        try {
            // A missing "a" array is not treated as an error: the method then returns an empty
            // list rather than null.
            JSONArray jArray = new JSONObject(arg).optJSONArray("a");
            List<ArticleCommentBase> list = new ArrayList<>();
            if (jArray != null) {
                for (int i = 0; i < jArray.length(); i++) {
                    // getJSONObject throws if an entry is not an object, and the catch then
                    // discards the whole list instead of skipping that one entry.
                    JSONObject jItem = jArray.getJSONObject(i);
                    ArticleCommentBase base = new ArticleCommentBase();
                    // Missing keys give an id of "" and a time of 0.
                    base.setCommentId(jItem.optString("a"));
                    base.setTimestamp(jItem.optLong("f"));
                    list.add(base);
                }
            }
            return list;
        } catch (Exception e) {
            YLog.e(TAG, "parseGetCommentIds err: " + e.getMessage());
            return null;
        }
    }
}
