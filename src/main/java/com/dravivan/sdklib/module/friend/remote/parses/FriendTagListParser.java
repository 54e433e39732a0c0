/*
 * Converts a tag list reply into ContactLabel objects, one for each element of the array under
 * "a". Each takes its id from "b", its name from "c" and its creation time from "d". Null is
 * returned when there is nothing to convert or the JSON is bad.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取好友标签列表解析类
 */
public class FriendTagListParser {

    public static final String TAG = "FriendTagListParser";

    public static List<ContactLabel> parserFriendTagList(String jsonStr){
        if (TextUtils.isEmpty(jsonStr)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optJSONArray gives null for a missing or non-array "a", so such a reply falls
            // through to null without an exception, the same as an empty array.
            JSONArray jsonArray = jsonObject.optJSONArray("a");
            if (jsonArray != null && jsonArray.length() > 0){
                List<ContactLabel> contactLabelList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    String tagId = obj.optString("b");
                    String tagName = obj.optString("c");
                    long createTime = obj.optLong("d");
                    // Absent keys in an element leave the label with "" for id and name and 0 for
                    // the creation time.
                    ContactLabel contactLabel = new ContactLabel();
                    contactLabel.setTagId(tagId);
                    contactLabel.setTagName(tagName);
                    contactLabel.setCreateTime(createTime);
                    contactLabelList.add(contactLabel);
                }
                return contactLabelList;
            }
        }catch (JSONException e){
            YLog.e(TAG, "parserFriendTagList: "+e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
