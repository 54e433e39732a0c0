/*
 * Handles ordinary order pushes with the same steps as the peer-to-peer parser: the "m" value of
 * the JSON becomes customContent, and nothing else is set.
 */
package com.dravivan.thirdpartylib.remote.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单推送消息
 */
public class PushOnOrderParser {


    public static final String TAG = PushOnOrderParser.class.getSimpleName();

    public static void parserPushOnOrder(String json, ThirdPartyEntity thirdPartyEntity){

        if(TextUtils.isEmpty(json)){
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString does not throw when "m" is missing, so a payload without that key still
            // overwrites customContent.
            String content = jsonObject.optString("m");
            thirdPartyEntity.setCustomContent(content);

        } catch (JSONException e) {
            // A parse failure is only logged; the entity keeps whatever content it had.
            YLog.e(TAG,"parserPushOrder exception:"+e.toString());
        }
    }
}
