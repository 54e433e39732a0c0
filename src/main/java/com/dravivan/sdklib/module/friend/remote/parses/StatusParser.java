/*
 * Reads one user's online state from JSON and records it in two caller-owned lists plus a returned
 * map. The id "o" goes to the online list when "b" is 1 and to the offline list otherwise, and the
 * map holds that single id mapped to "b".
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusParser {

    public static final String TAG = StatusParser.class.getSimpleName();


    /**
     * The static synchronized lock serializes calls to this method, so two calls through here
     * never append to the passed lists at once.
     */
    public static synchronized Map<String, Integer> parseStatus(String data, List<String> onlineid, List<String> offlineids){

        if (TextUtils.isEmpty(data)) {
            return null;
        }

        try {
            Map<String, Integer> res = new HashMap<String, Integer>();
            JSONObject jsonObject = new JSONObject(data);

            String imId = jsonObject.optString("o");
            int result = jsonObject.optInt("b");
            jsonObject.optInt("c");

            // Any value other than 1 counts as offline, including the 0 that a missing "b" yields.
            if (result == 1) {
                onlineid.add(imId);
            } else {
                offlineids.add(imId);
            }
            res.put(imId, result);
            return res;

        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }


}
