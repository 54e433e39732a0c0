/*
 * Parses a list response into CircleEntity objects that hold only the share id, the publish time
 * and the praised flag. All other entity fields are left unset.
 */
package com.dravivan.circlelib.remote.parsers;

import android.text.TextUtils;

import com.dravivan.circlelib.entities.CircleEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友圈ID列表解析
 */

public class CircleIdListParser {

    public static List<CircleEntity> parseCircleIdList(String body) {

        // TextUtils.isEmpty is true for both null and "", so neither value reaches the JSON
        // constructor.
        if (TextUtils.isEmpty(body)) {
            return null;
        }

        try {
            JSONObject jObj = new JSONObject(body);
            JSONArray jArray = jObj.optJSONArray("q");

            // A body without a "q" array returns null rather than an empty list.
            if (jArray != null) {
                List<CircleEntity> circles = null;
                circles = new ArrayList<>();
                for (int i = 0; i < jArray.length(); i++) {
                    CircleEntity circleEntity = new CircleEntity();
                    JSONObject jsonObj = jArray.getJSONObject(i);

                    circleEntity.setCircleId(jsonObj.optString("d"));
                    circleEntity.setPubTime(jsonObj.optLong("t"));
                    // Only "z" equal to 1 counts as praised, so any other value or a missing key
                    // gives false.
                    circleEntity.setParisedByMe((jsonObj.optInt("z") == 1 ? true : false));

                    circles.add(circleEntity);
                }

                return circles;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
