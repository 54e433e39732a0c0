/*
 * Fills a caller-supplied ContactLabel in place from a JSON reply, taking the tag id from key "a"
 * and the creation time from key "b".
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加标签解析类
 */
public class AddNewFriendTagParser {

    public static void parserAddNewFriendTag(String jsonData, ContactLabel contactLabel){
        // Nothing is returned, so callers cannot tell an empty reply from a malformed one. In both
        // cases the label keeps the fields it already had.
        if (TextUtils.isEmpty(jsonData)){
            return ;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            contactLabel.setTagId(jsonObject.optString("a"));
            contactLabel.setCreateTime(jsonObject.optLong("b"));
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
