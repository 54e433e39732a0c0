// Stand-in for Baidu Map SDK (com.baidu.mapapi.cloud.CloudRgcResult): an LBS cloud answer; status is its "status" field.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudRgcResult {

    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
