// Stand-in for Baidu Map SDK (com.baidu.mapapi.cloud.DetailSearchResult): an LBS cloud answer; status is its "status" field.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailSearchResult {

    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
