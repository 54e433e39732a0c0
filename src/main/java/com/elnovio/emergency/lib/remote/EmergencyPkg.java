/*
 * Builds the request body for the report-type query, an entity id under "w", so 12 gives {"w":12}.
 */
package com.elnovio.emergency.lib.remote;

import org.json.JSONException;
import org.json.JSONObject;

public class EmergencyPkg {

    public static String emergencyReportPkgs(int entId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("w", entId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
