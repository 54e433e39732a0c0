/*
 * Turns a batch user reply into a list of UserBasicBean, one per element of the array under "u".
 * Each bean takes its id from "o" plus name, head flag, phone, head-change time and head id. Null
 * stands for empty input, an empty array and unparseable text alike.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchPushParser {

    public static final String TAG = BatchPushParser.class.getSimpleName();

    public static List<UserBasicBean> parseBatchUsers2(String data){

        YLog.d(TAG, "parseBatchUsers2: "+data);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Unlike the opt variants used in the sibling parsers, getJSONArray throws when "u" is
            // missing or is not an array. Such a reply reaches the catch and returns null.
            JSONArray jsonArray = jsonObject.getJSONArray("u");
            // An empty array also returns null rather than an empty list, so callers cannot tell
            // "no users" from a bad reply.
            if (jsonArray != null && jsonArray.length() > 0) {
                List<UserBasicBean> resList = new ArrayList<UserBasicBean>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    String userId = jsonObj.optString("o");
                    String userName = jsonObj.optString("n");
                    int headPhotoFlag = jsonObj.optInt("h");
                    // A missing "p" yields the string "0" because the value goes through optLong
                    // first.
                    String cellPhone = String.valueOf(jsonObj.optLong("p"));
                    UserBasicBean bean = new UserBasicBean(userId);
                    bean.setUserName(userName);
                    bean.setHeadFlag(headPhotoFlag);
                    bean.setCellPhone(cellPhone);
                    bean.setServerHeadChangeTime(jsonObj.optLong("t"));
                    bean.setHeadId(jsonObj.optString("s"));
                    resList.add(bean);
                }
                return resList;
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
