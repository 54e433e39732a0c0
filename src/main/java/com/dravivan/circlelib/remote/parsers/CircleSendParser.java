/*
 * Copies the share id and publish time from the server's reply to a newly published share into the
 * CircleEntity the caller passed in. Parse failures are only logged, so the entity keeps its
 * earlier values for any field not yet set.
 */
package com.dravivan.circlelib.remote.parsers;

import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 社交流包
 */

public class CircleSendParser {

    public static final String TAG = CircleSendParser.class.getSimpleName();


    /**
     * 朋友圈发表后回应包
     */
    public static void parseCirclePublish(String strJson, CircleEntity circle) {
        YLog.d(TAG, "parseCirclePublish: ");
        try {
            JSONObject jObj = new JSONObject(strJson);
            circle.setCircleId(jObj.optString("f")); // 分享id
            circle.setPubTime(jObj.optLong("t")); // 分享时间
        } catch (Exception e) {
            YLog.e(e);
        }
    }

}
