/*
 * Parses a single content push into one OrgArtical, returning null on empty input or malformed
 * JSON.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgArtical;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgContentPushParser {

    public static final String TAG = "OrgContentPushParser";

    public static OrgArtical parserOrgContentPush(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.e(TAG, "parserOrgContentPush resp is null");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(resp);

            OrgArtical orgArtical = new OrgArtical();
            orgArtical.setOrgId(jsonObject.optString("z"));
            // The keys differ from OrgContentIdsParser: here the timestamp comes from "t" and the
            // content id from "e"; missing values become 0 and "".
            orgArtical.setTimestamp(jsonObject.optLong("t"));
            orgArtical.setContentId(jsonObject.optString("e"));

            return orgArtical;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
