/*
 * Builds the summary request body from article bases, keeping their order and sending only the
 * content ids.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import com.elnovio.contentsdklib.entity.ArticleBase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class ArticleListPkg {

    /**
     * The content ids whose summaries are wanted: {"a":["id1","id2"]}.
     */
    public static String pkgArticleList(List<? extends ArticleBase> articles) {
        try {
            JSONArray ids = new JSONArray();
            // An empty list gives {"a":[]}; a null list throws inside the try, so the method
            // returns null.
            for (ArticleBase article : articles) {
                ids.put(article.getContentId());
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
