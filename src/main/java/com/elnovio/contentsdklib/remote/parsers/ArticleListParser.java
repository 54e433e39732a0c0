/*
 * Converts a list payload into ArticleDetail objects, one for each element of the array under key
 * "a", in the same order. Missing keys fall back to org.json defaults: "" for strings and 0 for
 * numbers.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleListParser {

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

        // Null is returned only for empty input or a parse failure. A payload without an "a" array
        // yields an empty list.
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
                    // A non-object element makes the next reads throw, and the catch turns that
                    // into a null result for the whole list.
                    JSONObject jArticle = jArticls.optJSONObject(i);
                    ArticleDetail articleDetail = new ArticleDetail();
                    // For the first sample element in the doc comment, contentId is "001",
                    // timestamp 1123456, title from "h", commentCount 100, fileId "001" and
                    // praisedCount 200. Logo, showType, pubUserId, orgId and orgName are absent
                    // there, so they come out as "" or 0.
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
                    articleDetail.setOrgName(jArticle.optString("n"));
                    articleDetail.setPraisedCount(jArticle.optInt("g"));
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
