/*
 * Builds the comment details request from comment bases, such as those GetCommentIdsParser
 * returns, sending only their ids in list order.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import com.elnovio.contentsdklib.entity.ArticleCommentBase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class CommentDetailsPackage {

    /**
     * The comment ids whose details are wanted: {"a":["id1","id2"]}.
     */
    public static String createGetCommentDetails(List<? extends ArticleCommentBase> comments) {
        try {
            JSONArray ids = new JSONArray();
            // An empty list gives {"a":[]}; a null list throws inside the try, so the method
            // returns null.
            for (ArticleCommentBase comment : comments) {
                ids.put(comment.getCommentId());
            }
            JSONObject object = new JSONObject();
            object.put("a", ids);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
