/*
 * Copies the "m" field of an order push JSON into the entity's customContent, ignoring empty input
 * and logging malformed JSON.
 */
package com.dravivan.thirdpartylib.remote.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushOrderParser {

    public static final String TAG = PushOrderParser.class.getSimpleName();

    public static void parserPushOrder(String json, ThirdPartyEntity thirdPartyEntity){


        if(TextUtils.isEmpty(json)){
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // Because optString tolerates a missing "m" key, only invalid JSON leaves
            // customContent untouched.
            String content = jsonObject.optString("m");
            thirdPartyEntity.setCustomContent(content);

        } catch (JSONException e) {
            // The exception is logged and swallowed, so the caller cannot tell a failed parse from
            // a successful one.
            YLog.e(TAG,"parserPushOrder exception:"+e.toString());
        }
    }
}
