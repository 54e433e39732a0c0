/*
 * Builds the JSON body for a recommended-article page request. "a" holds the current time from
 * YDateUtils and "c" holds the page index; there is no "b". On a JSON error it logs and returns
 * null.
 */
package com.elnovio.contentmngsdklib.remote.pkgs;

import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class SaasArticleListPkg {

    public static final String TAG = "SaasArticleListPkg";

    public static String pkgSaasArticleList(int pageIndex) {
        Log.d(TAG, "pkgSaasArticleList: " + pageIndex);
        String res = null;
        try {
            JSONObject object = new JSONObject();
            object.put("a", YDateUtils.currentTime());
            object.put("c", pageIndex);
            res = object.toString();
            YLog.d(TAG, "pkgSaasArticleList res: " + res);
        } catch (Exception e) {
            YLog.d(TAG, "pkgSaasArticleList json error: " + e.getMessage());
        }
        return res;
    }
}
