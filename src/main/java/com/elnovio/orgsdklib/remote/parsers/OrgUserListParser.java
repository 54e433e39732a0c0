/*
 * Collects the "i" value of every member object in the response's "m" array into a list the caller
 * supplies, rather than returning a new one.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrgUserListParser {

    public static final String TAG = "OrgUserListParser";

    /**
     * Appends without clearing, so existing entries and duplicates stay. Empty input or a missing
     * "m" leaves the list unchanged, and a failure midway keeps the ids already added.
     */
    public synchronized static void parserGetOrganizeUserList(String resp,List<String> userIds) {
        if (TextUtils.isEmpty(resp)) {
            return;
        }
        try {
            JSONObject respJson = new JSONObject(resp);

            JSONArray userArray = respJson.optJSONArray("m");
            if (userArray != null) {
                for (int i = 0; i < userArray.length(); i++) {
                    JSONObject item = userArray.optJSONObject(i);
                    userIds.add(item.optString("i"));
                }
            }

        } catch (Exception e) {
            YLog.e(TAG,"parserGetOrganizeUserList exp:"+e.toString());
        }
    }
}
