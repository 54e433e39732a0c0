/*
 * Builds the request for recommended articles, stamped with YDateUtils' current time at the moment
 * of the call; a failure is printed and returns null.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;

import org.json.JSONObject;

public class RecommendArticlesPkg {

    /**
     * {"a":now}
     */
    public static String pkgRecommendArticles() {
        try {
            JSONObject object = new JSONObject();
            object.put("a", YDateUtils.currentTime());
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
