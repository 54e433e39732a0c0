/*
 * Builds the JSON request bodies for collection operations. Each static method puts its arguments
 * under short single-letter keys in a fresh object or array and returns the serialized text. The
 * methods share no state and can be called in any order. When a put fails, the first two methods
 * log the error and still return what was built, while the last two return null.
 */
package com.dravivan.circlelib.remote;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社交流包
 */

public class CirclePackage {

    public static final String TAG = CirclePackage.class.getSimpleName();



    /**
     * 生成收藏分享消息体
     *
     * @param linkId  链接id
     * @param logo    logo
     * @param title   标题
     * @param orgId   来源标识
     * @param shareId 分享id
     * @return 格式化后的json
     */
    public static String getCollectShareBody(String linkId, String logo, String title, String orgId, String shareId) {
        // The single-letter keys, not the parameter names, set the wire format. A null argument is
        // stored as no key at all, because org.json removes a key whose value is null.
        JSONObject jObj = new JSONObject();
        try {
            // 链接id
            jObj.put("a", linkId);
            // logo
            jObj.put("b", logo);
            // 标题
            jObj.put("c", title);
            // 来源标识
            jObj.put("z", orgId);
            // 分享id
            jObj.put("d", shareId);
        } catch (JSONException e) {
            YLog.e(e);
        }
        return jObj.toString();
    }

    @Deprecated
    public static String getDelCollectShareBody(List<Long> batchIds) {
        // One object is built per id, so ids [5, 7] give [{"a":5},{"a":7}] and an empty list gives
        // [].
        JSONArray jArray = new JSONArray();
        for (Long shareId : batchIds) {
            JSONObject jObj = new JSONObject();
            try {
                jObj.put("a", shareId);
            } catch (JSONException e) {
                YLog.e(e);
            }
            jArray.put(jObj);
        }
        return jArray.toString();
    }


    public static String getDelCollection(String id) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("a", id); // 收藏id
            return jObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when building the object throws, so callers must handle a null body.
        return null;
    }

    /**
     * 获取收藏数据
     */
    public static String getCollectionList(long from, int type) {
        try {
            JSONObject jObj = new JSONObject();
            // For example, from 0 and type 2 produce a body such as {"f":0,"t":2}.
            jObj.put("f", from);
            jObj.put("t", type);
            return jObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


}
