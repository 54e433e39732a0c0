/*
 * Turns the JSON body of an article list response into ArticleBase objects. It reads array "a"
 * and, for each element, "n" as content id, "t" as timestamp and "f" as type code.
 */
package com.elnovio.contentmngsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleBase;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefreshArticleListParser {
    public static final String TAG = "RefreshArticleListParser";

    static public List<ArticleBase> parserRefreshArticleList(String data){

        // Null or empty data gives null, not an empty list, so callers must treat null and "no
        // articles" separately.
        if(TextUtils.isEmpty(data)){
            YLog.e(TAG, "parseGetMyGroups data is null! ");
            return null;
        }
        try{
            JSONObject object = new JSONObject(data);
            // The "b" value is read and discarded.
            object.optLong("b");
            JSONArray jsonArray = object.optJSONArray("a");

            List<ArticleBase> list = new ArrayList<>();
            // A missing or empty "a" array yields an empty list.
            if(jsonArray != null && jsonArray.length() > 0){
                for(int index = 0; index < jsonArray.length(); index++){
                    // optJSONObject gives null for a non-object element; the next call then
                    // throws, and the catch turns the whole parse into null.
                    JSONObject obj = jsonArray.optJSONObject(index);
                    ArticleBase articleBase = new ArticleBase();
                    articleBase.setContentId(obj.optString("n"));
                    articleBase.setTimestamp(obj.optLong("t"));
                    articleBase.setType(ArticleBase.ArticleType.valueOf(obj.optInt("f")));
                    list.add(articleBase);
                }
            }
            return list;
        }
        catch (Exception e){
            YLog.e(TAG, "parseGetMyGroups err: " + e.getMessage());
        }
        return null;
    }
}
