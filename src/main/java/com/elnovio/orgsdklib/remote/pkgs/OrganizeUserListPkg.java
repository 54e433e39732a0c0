/*
 * Wraps the given id string in a one-field JSON object under key "z" and returns its text; on
 * failure it logs the exception under TAG and returns null.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrganizeUserListPkg {
    public static final String TAG = "OrganizeUserListPkg";

    public static String getOrganizeUserList(String oid) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("z", oid);
            return jo.toString();
        } catch (Exception e) {
            YLog.e(TAG, "getOrganizeUserList exp:" + e.toString());
        }

        return null;
    }


}
