/*
 * Reads the integer under the top-level key "a" as a status, returning 0 for empty input or
 * unparsable text.
 */
package com.elnovio.busi.entities.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusParser {
    public static final String TAG = StatusParser.class.getSimpleName();

    public static int parseStatus(String jsonStr){
        if(TextUtils.isEmpty(jsonStr)){
            return 0;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int status;

            // optInt also gives 0 when "a" is absent or not numeric, so {"b":1} yields the same 0
            // as a failure.
            status = jsonObject.optInt("a");
            return status;
        } catch (JSONException e) {
            YLog.e(TAG, "parseStatus exception:" + e.toString());

        }
        return 0;
    }
}
