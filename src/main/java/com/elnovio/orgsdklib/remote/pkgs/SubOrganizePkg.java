/*
 * Wraps an id string in a one-field JSON object under "z" and returns its text, logging through
 * YLog under TAG and returning null if building fails.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class SubOrganizePkg {
    public static final String TAG = "SubOrganizePkg";

    public static String createSubOrganize(String oid) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("z", oid);
            return jo.toString();
        } catch (Exception e) {
            YLog.e(TAG, "addOrganize exp:" + e.toString());
        }
        return null;
    }
}
