/*
 * Reads the integer under key "a" from a JSON object, returning 0 for empty input, malformed JSON
 * or a missing key, so those three cases look the same to the caller.
 */
package com.elnovio.busi.remote.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusParser {
    public static final String TAG = StatusParser.class.getSimpleName();

    public static int parseStatus(String data) {
        if (TextUtils.isEmpty(data)) {
            return 0;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            return jsonObject.optInt("a");
        } catch (JSONException e) {
            YLog.e(TAG, "parseStatus exception:" + e.toString());
            return 0;
        }
    }

}
