/*
 * Parses a delete push into an ApplyEntry carrying only the org id and user id; its other fields
 * are left as ApplyEntry's constructor sets them.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgDelPushParser {

    public static final String TAG = "OrgDelPushParser";


    /**
     * Synchronized on the class, so concurrent callers are serialized; null is returned after
     * logging for empty input or malformed JSON.
     */
    public synchronized static ApplyEntry parserOrgDelPush(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.e(TAG, "parserOrgDelPush resp is null");
            return null;
        }

        try {
            ApplyEntry applyEntry = new ApplyEntry();
            JSONObject jsonObject = new JSONObject(resp);
            applyEntry.setOrgId(jsonObject.optString("z"));    //orgId
            applyEntry.setUserId(jsonObject.optString("i")); //userId
            return applyEntry;
        } catch (Exception e) {
            YLog.e(TAG, "parserOrgDelPush exp:" + e.toString());
        }
        return null;
    }
}
