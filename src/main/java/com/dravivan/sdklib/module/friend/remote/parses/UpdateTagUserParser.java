/*
 * Extracts the long under "d" from a batch tag-user update reply.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批量更新好友分组解析类
 */
public class UpdateTagUserParser {

    public static long parserUpdateTagUser(String jsonStr){
        if (TextUtils.isEmpty(jsonStr)){
            // 0 is returned for empty input, unparseable JSON and a missing "d" alike.
            return 0l;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.optLong("d");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return 0l;
    }
}
