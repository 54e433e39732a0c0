/*
 * Builds an EntUserInfo holding user id, driver name, ent id and ent name from two response
 * shapes. parseEntUserInfo reads the first element of a "d" array, and parseEntUserInfoOther reads
 * "d" as a single object with different keys. Both return null instead of throwing for empty or
 * unusable input.
 */
package com.elnovio.busi.entities.parsers;

import android.text.TextUtils;

import com.elnovio.busi.entities.local.EntUserInfo;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntUserInfoParser {
    public static final String TAG = EntUserInfoParser.class.getSimpleName();

    /**
     * Returns null for empty input, an absent or JSON-null "d", an empty array, a first element
     * that is not an object, or unparsable text. Elements after index 0 are ignored.
     */
    public static EntUserInfo parseEntUserInfo(String jsonStr){
        if(TextUtils.isEmpty(jsonStr)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(jsonObject.isNull("d")){
                return null;
            }
            JSONArray jsonArray = jsonObject.optJSONArray("d");
            if(jsonArray==null|| jsonArray.length()==0){
                return null;
            }
            JSONObject entUserInfoResult = jsonArray.getJSONObject(0);
            EntUserInfo entUserInfo = new EntUserInfo();

            entUserInfo.setUserId(entUserInfoResult.optInt("a"));
            entUserInfo.setDriverName(entUserInfoResult.optString("b"));
            entUserInfo.setEntId(entUserInfoResult.optInt("c"));
            entUserInfo.setEntName(entUserInfoResult.optString("d"));//企业名
            return entUserInfo;
        } catch (JSONException e) {
            YLog.e(TAG, "entReconPush exception:" + e.toString());
        }
        return null;
    }
    /**
     * Reads "d" as one object rather than an array, with a different key set. Returns null for
     * empty input, an absent or JSON-null "d", or unparsable text.
     */
    public static EntUserInfo parseEntUserInfoOther(String jsonStr){
        if(TextUtils.isEmpty(jsonStr)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(jsonObject.isNull("d")){
                return null;
            }
            JSONObject jsonArray = jsonObject.optJSONObject("d");
            EntUserInfo entUserInfo = new EntUserInfo();
            entUserInfo.setUserId(jsonArray.optInt("a"));//司机id
            entUserInfo.setDriverName(jsonArray.optString("f"));//司机姓名
            entUserInfo.setEntId(jsonArray.optInt("b"));//企业id
            entUserInfo.setEntName(jsonArray.optString("h"));//企业名
            return entUserInfo;
        } catch (JSONException e) {
            YLog.e(TAG, "entReconPush exception:" + e.toString());
        }
        return null;
    }

}
