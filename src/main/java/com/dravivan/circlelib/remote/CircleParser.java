/*
 * Turns server response bodies for collection operations back into Java values. A collect or
 * uncollect reply becomes a pair of share id and timestamp, and a collection-list reply becomes a
 * list of CollectionEntity. Both methods catch every exception, log it and return null, so null
 * means the body could not be parsed. Missing fields come back as empty strings or 0.
 */
package com.dravivan.circlelib.remote;

import android.util.Pair;

import com.dravivan.circlelib.entities.CollectionEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 社交流包
 */

public class CircleParser {

    private static final String TAG = CircleParser.class.getSimpleName();

    /**
     * 收藏，取消收藏
     */
    public static Pair<String, Long> collect(String strJson) {
        try {
            JSONObject jObj = new JSONObject(strJson);
            String shareId = jObj.optString("a");
            // optLong yields 0 when "t" is absent or not numeric, so a 0 timestamp means the reply
            // carried none.
            long timestamp = jObj.optLong("t");
            return new Pair<>(shareId, timestamp);
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }
        return null;
    }


    /**
     * 解析收藏列表
     */
    public static List<CollectionEntity> parseRefreshCollect(String body) {
        try {
            JSONObject jObj = new JSONObject(body);
            // A body without a "q" array falls through to null rather than an empty list, while an
            // empty array gives an empty list.
            JSONArray jArray = jObj.optJSONArray("q");
            if (jArray != null) {
                List<CollectionEntity> collections = null;
                collections = new ArrayList<>();
                for (int i = 0; i < jArray.length(); i++) {
                    CollectionEntity collection = new CollectionEntity();
                    // getJSONObject throws if an element is not an object, which discards the
                    // whole list and returns null.
                    JSONObject jsonObj = jArray.getJSONObject(i);
                    collection.setTitle(jsonObj.optString("c"));
                    collection.setCollectId(jsonObj.optString("d"));
                    collection.setLogo(jsonObj.optString("l"));
                    collection.setCollectTime(jsonObj.optLong("t"));
                    collection.setUrl(jsonObj.optString("h"));
                    collection.setArticleId(jsonObj.optString("a"));
                    collection.setOrgId(jsonObj.optString("z"));
                    collections.add(collection);
                }
                return collections;
            }
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }
        return null;
    }

}
