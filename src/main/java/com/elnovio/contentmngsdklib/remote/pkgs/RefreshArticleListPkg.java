/*
 * Builds the JSON body for a refresh request, with "a" holding time and "b" holding count: time
 * 1000 and count 20 give keys a=1000, b=20. If building fails, it logs the error and returns null,
 * which ArticleService still passes to commonSend.
 */
package com.elnovio.contentmngsdklib.remote.pkgs;

import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class RefreshArticleListPkg {

    public static final String TAG = "RefreshArticleListPkg";

    public static String pkgRefreshArticleList(long time, int count) {
        Log.d(TAG, "pkgRefreshArticleList: --" + time + "--" + count );
        String res = null;
        try {
            JSONObject object = new JSONObject();
            object.put("a", time);
            object.put("b", count);
            res = object.toString();
            YLog.d(TAG, "pkgRefreshArticleList res: " + res);
        } catch (Exception e) {
            YLog.d(TAG, "pkgRefreshArticleList json error: " + e.getMessage());
        }
        return res;
    }
}
