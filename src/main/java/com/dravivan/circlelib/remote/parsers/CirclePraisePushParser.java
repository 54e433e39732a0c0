/*
 * Builds a Praise from a praise push message, taking the share id from "f" and the praise type
 * from "t", which is 0 when absent. Invalid JSON is logged and gives null.
 */
package com.dravivan.circlelib.remote.parsers;

import com.dravivan.circlelib.entities.Praise;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

/**
 * 点赞PUSH解析
 */

public class CirclePraisePushParser {

    public static synchronized Praise parsePraisePushJson(String string) {
        try {
            Praise praise = new Praise();
            JSONObject jsonObj = new JSONObject(string);
            praise.setShareId(jsonObj.optString("f"));
            praise.setType(jsonObj.optInt("t")); // 点赞类型
            return praise;
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }
        return null;
    }


}
