/*
 * Reads the location id under "a" from a location-report response; a missing key gives an empty
 * string and unparsable JSON gives null.
 */
package com.elnovio.emergency.lib.remote;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationReportParser {

    public static String parserLocationReport(String param) {
        String locationId = null;
        try {
            JSONObject object = new JSONObject(param);
            locationId = object.optString("a");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return locationId;
    }
}
