/*
 * Parses a peer-to-peer order push. It takes the JSON text, reads the "m" field and stores it as
 * the entity's customContent, leaving the entity's other fields untouched.
 */
package com.dravivan.thirdpartylib.remote.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送点对点工单
 */
public class PushOnOrderP2PParser {


    public static final String TAG = PushOnOrderP2PParser.class.getSimpleName();

    public static void parserPushOnOrderP2P(String json, ThirdPartyEntity thirdPartyEntity){

        // Null or empty input returns before any parsing, so the entity stays unchanged.
        if(TextUtils.isEmpty(json)){
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            String content = jsonObject.optString("m");
            thirdPartyEntity.setCustomContent(content);

        } catch (JSONException e) {
            // Malformed JSON is logged rather than thrown, so the caller gets the entity back
            // unchanged.
            YLog.e(TAG,"parserPushOnOrderP2P exception:"+e.toString());
        }
    }
}
