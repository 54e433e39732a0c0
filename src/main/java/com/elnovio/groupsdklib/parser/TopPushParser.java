/*
 * Reads the top flag from a push payload. The result is true only when field a equals 1.
 */
package com.elnovio.groupsdklib.parser;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TopPushParser {
    /**
     * Empty input, malformed JSON, a missing a, or any value other than 1 all give false. A parse
     * failure therefore looks the same as the flag being off.
     */
    public static boolean parseTop(String buffer) {
        if (TextUtils.isEmpty(buffer)) {
            YLog.e("TopPushParser", "parseTop data is null! ");
            return false;
        }


        try {
            JSONObject jsonObject = new JSONObject(buffer);
            return jsonObject.optInt("a") == 1;

        } catch (JSONException e) {
            YLog.e("TopPushParser", "parseTop json error:" + e.getMessage());
            return false;
        }
    }
}
