/*
 * Builds the request for a single article from a base's content id and publish time; the time is
 * sent as a JSON number.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import com.elnovio.contentsdklib.entity.ArticleBase;

import org.json.JSONObject;

public class ArticleOnePkg {

    /**
     * {"c":contentId,"t":timestamp}
     */
    public static String pkgArticleOne(ArticleBase article) {
        try {
            JSONObject object = new JSONObject();
            // A null article throws inside the try, and the method returns null.
            object.put("c", article.getContentId());
            object.put("t", article.getTimestamp());
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
