/*
 * Builds the JSON body for fetching a list of circle ids from a start time.
 */
package com.dravivan.circlelib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:获取圈子Id列表JSON数据包
 */
public class CircleIdListPkg {

    public static final String TAG = CircleIdListPkg.class.getSimpleName();

    /**
     * All three arguments are sent unchanged under "c", "f" and "t", with no clamping of the time
     * or mapping of the flag.
     */
    public static String getShareList(int cicleId, long fromTime, int timeFlag) {
        try {
            JSONObject json = new JSONObject();
            json.put("c", cicleId);
            json.put("f", fromTime);
            json.put("t", timeFlag);
            return json.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
