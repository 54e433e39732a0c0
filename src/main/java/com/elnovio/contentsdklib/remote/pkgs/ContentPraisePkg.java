/*
 * Builds a JSON string with articleTids under "d" and "a" set to 1 when cancel is true, otherwise
 * 2, and returns null if building fails.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import org.json.JSONObject;

public class ContentPraisePkg {
    public static final String TAG = "ContentPraisePkg";

    public static String pkgContentPraise(String articleTids, boolean cancel) {
        try {
            JSONObject object = new JSONObject();
            object.put("d", articleTids);
            object.put("a", cancel ? 1 : 2);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
