/*
 * Serializes an id, an int flag and a reset choice into a JSON string under short keys, sending
 * the choice as 1 for true and 2 for false; returns null after printing the stack trace if
 * building fails.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONObject;

public class MyLeaveMsgIdsPkg {

    public static String createMyLeaveMsgIds(long oid, int flag, boolean isReset) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("a", oid);
            jo.put("c", flag);
            jo.put("b", isReset ? 1 : 2);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
