/*
 * Reads the org id ("z") and timestamp ("t") from a create response and returns them together as
 * an android.util.Pair.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;
import android.util.Pair;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgCreateParser {

    public static final String TAG = "OrgCreateParser";

    /**
     * Null comes back only for empty input or text that is not a JSON object; missing keys give ""
     * and 0 inside the pair.
     */
    public synchronized static android.util.Pair<String, Long> parseCreateOrganize(String resp) {
        if (TextUtils.isEmpty(resp)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(resp);

            String orgId = jsonObject.optString("z");
            long timestamp = jsonObject.optLong("t");

            return new Pair<>(orgId,timestamp);
        } catch (Exception e) {
            YLog.e(e);
        }
        return null;
    }
}
