/*
 * Builds a JSON string holding an id string under "z" and an int type under "c", returning null
 * after printing the stack trace if building fails.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONObject;

public class ReleaseRelationshipPkg {

    public static String createReleaseRelationship(String oid, int type) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("z", oid);
            jo.put("c", type);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
