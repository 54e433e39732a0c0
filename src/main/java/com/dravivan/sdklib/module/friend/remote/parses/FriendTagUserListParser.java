/*
 * Turns the member list of one friend tag into ContactLabelUser objects. The tag id is not in the
 * JSON: the caller passes it, and each entry pairs it with the user id "b" and join time "d" of
 * one element of array "a".
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.module.friend.remote.entities.ContactLabelUser;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取分组下用户列表解析类
 */
public class FriendTagUserListParser {

    public static final String TAG = "FriendTagListParser";

    public static List<ContactLabelUser> parserFriendTagUserList(String tagId, String jsonStr){
        if (TextUtils.isEmpty(jsonStr)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray jsonArray = jsonObject.optJSONArray("a");
            // A missing, non-array or empty "a" returns null rather than an empty list. Malformed
            // JSON also returns null, after an error log.
            if (jsonArray != null && jsonArray.length() > 0){
                List<ContactLabelUser> contactLabelUserList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    String userId = obj.optString("b");
                    long joinTime = obj.optLong("d");
                    // Every entry shares the same caller-given tagId, so passing the wrong id
                    // mislabels the whole list.
                    ContactLabelUser contactLabelUser = new ContactLabelUser(tagId, userId);
                    contactLabelUser.setJoinTime(joinTime);
                    contactLabelUserList.add(contactLabelUser);
                }
                return contactLabelUserList;
            }
        }catch (JSONException e){
            YLog.e(TAG, "parserFriendTagList: "+e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
