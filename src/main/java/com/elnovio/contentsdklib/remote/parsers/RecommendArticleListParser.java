/*
 * Converts a recommendation list payload, an array of article records under "a", into
 * ArticleDetail objects in array order. The key mapping matches ArticleListParser, except that
 * organisation name "n" and praise count "g" are not read.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendArticleListParser {
    /**
     * This tag is the same as ArticleListParser's, so log lines from the two classes carry the
     * same tag.
     */
    public static final String TAG = "ArticleListParser";

    /**
     *
     * @param arg
     * { 'a':[
     {'t':1123456, 'h':'标题-0', 'u':'url', 'c':'001', 'a':100, 'd':'001', 'g':200},
     {'t':1123456, 'h':'标题-1', 'u':'url', 'c':'002', 'a':100, 'd':'001', 'g':200},
     {'t':1123456, 'h':'标题-2', 'u':'url', 'c':'003', 'a':100, 'd':'001', 'g':200},
     {'t':1123456, 'h':'标题-3', 'u':'url', 'c':'004', 'a':100, 'd':'001', 'g':200}
     ]}
     */
    public static List<ArticleDetail> parserArticleList(String arg){

        // Null means empty input or a parse failure. A payload with no "a" array, or an empty one,
        // returns an empty list.
        if(TextUtils.isEmpty(arg)){
            YLog.e(TAG, "parserArticleList data is null! ");
            return null;
        }

        try {
            JSONObject jRoot = new JSONObject(arg);
            JSONArray jArticls = jRoot.optJSONArray("a");
            List<ArticleDetail> articleDetailList = new ArrayList<>();
            if(null != jArticls && jArticls.length() > 0){
                for(int i = 0; i< jArticls.length(); i++){
                    // A non-object element throws on the next reads, and the catch below turns the
                    // whole result into null.
                    JSONObject jArticle = jArticls.optJSONObject(i);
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
                    // For the doc comment's sample, the 'g' value 200 is dropped here, and absent
                    // keys such as "l" or "z" come out as "".
                    articleDetail.setOrgId(jArticle.optString("z"));
                    articleDetailList.add(articleDetail);
                }
            }
            return articleDetailList;
        }catch (Exception e){
            YLog.e(TAG, "parserArticleList err: " + e.getMessage());
            return null;
        }
    }
}
