/*
 * Reads the integer status under "a" of a response body.
 */
package com.elnovio.emergency.lib.remote;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusParser {

    public static final String TAG = StatusParser.class.getSimpleName();

    /**
     * Returns 0 for an empty body, unparsable JSON, or a missing or non-numeric "a".
     * EmergencyProcess treats any value other than 200 as an error code.
     */
    public static int parseStatus(String param) {
        int status = 0;
        if (TextUtils.isEmpty(param)) {
            return status;
        }

        try {
            JSONObject jsonObject = new JSONObject(param);
            status = jsonObject.optInt("a");

        } catch (JSONException e) {
            YLog.e(TAG, "parseStatus exception:" + e.toString());
        }
        return status;
    }
}
