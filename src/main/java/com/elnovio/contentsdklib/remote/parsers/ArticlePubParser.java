/*
 * Copies the timestamp "t" and the content id "e" from a publish response into an existing
 * ArticleDetail passed in by the caller, and returns nothing.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class ArticlePubParser {
    public static final String TAG = "ArticlePubParser";

    public static void parserArticlePub(String arg, ArticleDetail article){
        if(TextUtils.isEmpty(arg)){
            YLog.e(TAG, "parserArticlePub data is null! ");
            return;
        }

        // Empty input leaves the article untouched. A parse error is only logged, and a null
        // article throws inside the try and is likewise only logged.
        try {
            JSONObject jRoot = new JSONObject(arg);
            article.setTimestamp(jRoot.optLong("t"));
            article.setContentId(jRoot.optString("e"));
        }catch (Exception e){
            YLog.e(TAG, "parserArticlePub err: " + e.getMessage());
        }
    }
}
