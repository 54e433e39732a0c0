/*
 * Packs a string and a long into a two-field JSON object and returns its text, or null after
 * printing the stack trace if a put fails.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONObject;

public class OrgArticalIdsPkg {

    public static String createOrgArticalIds(String z, long e) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("z", z);
            jo.put("e", e);
            return jo.toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }
}
