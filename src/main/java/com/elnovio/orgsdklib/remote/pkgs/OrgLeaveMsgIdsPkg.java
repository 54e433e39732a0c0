/*
 * Serializes a long id, a string and a reset choice into a JSON string, sending the choice as 1
 * for true and 2 for false; returns null if building fails.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONObject;

public class OrgLeaveMsgIdsPkg {

    public static String createOrgLeaveMsgIds(long oid, String z, boolean isReset) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("a", oid);
            jo.put("z", z);
            jo.put("b", isReset ? 1 : 2);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
