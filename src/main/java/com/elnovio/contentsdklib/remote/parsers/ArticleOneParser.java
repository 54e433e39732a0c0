/*
 * Parses one article object, not wrapped in an array, into an ArticleDetail. It uses the same
 * single-letter keys as the list parsers and also reads a read count. Empty input or malformed
 * JSON returns null after logging.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleOneParser {

    public static final String TAG = "ArticleOneParser";

    public static ArticleDetail parserArticleOne(String arg){

        if(TextUtils.isEmpty(arg)){
            YLog.e(TAG, "parserArticleOne data is null! ");
            return null;
        }

        // Only JSONException is caught here, while the other parsers catch Exception. A missing
        // key does not throw; it just yields "" or 0.
        try {
            JSONObject jArticle = new JSONObject(arg);
            ArticleDetail articleDetail = new ArticleDetail();
            articleDetail.setContentId(jArticle.optString("c"));
            articleDetail.setPubUserId(jArticle.optString("i"));
            articleDetail.setTimestamp(jArticle.optLong("t"));
            articleDetail.setTitle(jArticle.optString("h"));
            articleDetail.setLogo(jArticle.optString("l"));
            articleDetail.setUrl(jArticle.optString("u"));
            articleDetail.setShowType(jArticle.optInt("v"));
            articleDetail.setCommentCount(jArticle.optInt("a"));
            articleDetail.setFileId(jArticle.optString("d"));
            articleDetail.setOrgId(jArticle.optString("z"));
            articleDetail.setReadedCount(jArticle.optInt("h"));
            articleDetail.setPraisedCount(jArticle.optInt("g"));
            // Fields not read above, such as orgName, are left unset by this method.
            return articleDetail;
        } catch (JSONException e) {
            YLog.e(TAG, "parserArticleOne err: " + e.getMessage());
            return null;
        }
    }
}
