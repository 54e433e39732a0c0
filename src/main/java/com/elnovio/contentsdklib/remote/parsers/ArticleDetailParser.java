/*
 * Turns an article-detail JSON payload into attachment objects, either alone or inside an
 * ArticleDetailWithAttach that also carries the article's own fields. Both methods read the
 * attachment array under key "d". When a content id is given, they write that array back to the
 * local article table as {"d": [...]} before building the result, so parsing updates the table as
 * a side effect. Empty input or any exception ends in a logged error and a null return.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.contentsdklib.local.ArticalTableManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleDetailParser {

    public static final String TAG = "ArticleDetailParser";

    /**
     * Returns the attachments only. An absent or empty "d" array gives an empty list, while null
     * means empty input or a parse failure.
     */
    public static List<ArticleFile> parserArticleDetail(String contentId, String arg){
        if(TextUtils.isEmpty(arg)){
            YLog.e(TAG, "parserArticleDetail data is null! ");
            return null;
        }

        try {
            JSONObject jRoot = new JSONObject(arg);
            JSONArray jAttachs = jRoot.optJSONArray("d");
            // Runs before the loop, so the stored JSON is written even if a later element fails
            // and the method returns null. With no "d" key, put with a null value leaves the
            // wrapper empty and "{}" is stored.
            if(!TextUtils.isEmpty(contentId)){
                JSONObject jRoot1 = new JSONObject();
                jRoot1.put("d", jAttachs);
                ArticalTableManager.getArticalTable().updateArticleFilesJson(contentId, jRoot1.toString());
            }

            List<ArticleFile> articleFileList = new ArrayList<>();
            if(null != jAttachs && jAttachs.length() > 0){
                for(int i = 0; i< jAttachs.length(); i++){
                    // A non-object element yields null here, so the next line throws and the catch
                    // below turns the whole call into null.
                    JSONObject jAttach = jAttachs.optJSONObject(i);
                    ArticleFile articleDetail = new ArticleFile();
                    articleDetail.setFileId(jAttach.optString("d"));
                    articleDetail.setFileType(jAttach.optInt("b"));
                    articleDetail.setWordContent(jAttach.optString("c"));
                    articleDetail.setVideoThumbId(jAttach.optString("u"));
                    articleDetail.setTimestamp(jAttach.optInt("e"));
                    articleDetail.setHeight(jAttach.optInt("k"));
                    articleDetail.setWidth(jAttach.optInt("j"));
                    articleFileList.add(articleDetail);
                }
            }
            return articleFileList;
        }catch (Exception e){
            YLog.e(TAG, "parserArticleDetail err: " + e.getMessage());
            return null;
        }
    }

    /**
     * Works like parserArticleDetail but also fills the article's own fields from the root object.
     * The contentId comes from the argument, not from the payload.
     */
    public static ArticleDetailWithAttach parserArticleDetail2(String contentId, String arg){
        if(TextUtils.isEmpty(arg)){
            YLog.e(TAG, "parserArticleDetail2 data is null! ");
            return null;
        }

        try {
            ArticleDetailWithAttach articleDetail = new ArticleDetailWithAttach();
            articleDetail.setContentId(contentId);
            JSONObject jRoot = new JSONObject(arg);
            articleDetail.setShowType(jRoot.optInt("t"));
            articleDetail.setTitle(jRoot.optString("c"));
            articleDetail.setLogo(jRoot.optString("a"));
            articleDetail.setFileId(jRoot.optString("b"));
            articleDetail.setReadedCount(jRoot.optInt("h"));
            articleDetail.setPraisedCount(jRoot.optInt("g"));
            articleDetail.setOrgName(jRoot.optString("f"));
            articleDetail.setOrgId(jRoot.optString("e"));
            articleDetail.setPubUserId(jRoot.optString("n"));
            articleDetail.setTimestamp(jRoot.optLong("k"));

            JSONArray jAttachs = jRoot.optJSONArray("d");
            // Same write-back as in parserArticleDetail, done before the attachments are parsed,
            // so a failure later still leaves the table updated.
            if(!TextUtils.isEmpty(contentId)){
                JSONObject jRoot1 = new JSONObject();
                jRoot1.put("d", jAttachs);
                ArticalTableManager.getArticalTable().updateArticleFilesJson(contentId, jRoot1.toString());
            }

            List<ArticleFile> articleFileList = new ArrayList<>();
            if(null != jAttachs && jAttachs.length() > 0){
                for(int i = 0; i< jAttachs.length(); i++){
                    JSONObject jAttach = jAttachs.optJSONObject(i);
                    ArticleFile articleFile = new ArticleFile();
                    articleFile.setFileId(jAttach.optString("d"));
                    articleFile.setFileType(jAttach.optInt("b"));
                    articleFile.setWordContent(jAttach.optString("c"));
                    articleFile.setVideoThumbId(jAttach.optString("u"));
                    articleFile.setTimestamp(jAttach.optInt("e"));
                    articleFile.setHeight(jAttach.optInt("k"));
                    articleFile.setWidth(jAttach.optInt("j"));
                    articleFileList.add(articleFile);
                }
            }
            // The list is attached even when empty, so on success callers always get a non-null
            // attachment list.
            articleDetail.setmAttachs(articleFileList);

            return articleDetail;
        }catch (Exception e){
            YLog.e(TAG, "parserArticleDetail err: " + e.getMessage());
            return null;
        }
    }
}
