/*
 * Turns a version-check response's JSON text into a VersionInfo; malformed JSON is logged and
 * gives null.
 */
package com.dravivan.sdklib.module.auth.remote.parsers;

import com.dravivan.sdklib.module.auth.remote.entities.VersionInfo;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class NewVersionParser {
    public final static String TAG = NewVersionParser.class.getSimpleName();

    public static VersionInfo parseCheckVersionRsp(RspParam rspParam) {
        try {
            VersionInfo versionInfo = new VersionInfo();
            JSONObject response = new JSONObject(rspParam.getParam());
            // Every field is read with an opt getter, so an absent key gives 0 or "" instead of an
            // error.
            versionInfo.setUpgradeIndicator(response.optInt("a"));
            versionInfo.setUpgradeUrl(response.optString("b"));
            versionInfo.setUpgradeDesc(response.optString("c"));
            // Versions arrive as numbers and are stored as strings. A missing "d" becomes "0", and
            // optInt truncates a fractional value, so 3.7 becomes "3".
            versionInfo.setMainVer(String.valueOf(response.optInt("d")));
            versionInfo.setSubVer(String.valueOf(response.optInt("e")));

            return versionInfo;
        }catch (JSONException e){
            YLog.e("parseCheckVersionRsp exp:" + e.toString());
        }

        return null;
    }
}
