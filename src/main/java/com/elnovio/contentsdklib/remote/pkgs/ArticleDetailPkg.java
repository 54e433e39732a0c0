/*
 * Builds the detail request body for one article; a null content id yields "{}" because org.json's
 * put drops keys set to null.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import org.json.JSONObject;

public class ArticleDetailPkg {

    /**
     * {"c":contentId}
     */
    public static String pkgArticleDetail(String contentId) {
        try {
            JSONObject object = new JSONObject();
            object.put("c", contentId);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
