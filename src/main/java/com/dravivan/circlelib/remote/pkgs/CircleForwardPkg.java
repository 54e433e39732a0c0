/*
 * Builds the JSON body for forwarding a post, carrying content, location, title and name, plus the
 * forward id when one is given; a JSONException is logged and gives null.
 */
package com.dravivan.circlelib.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:转发日志JSON数据包
 */
public class CircleForwardPkg {

    public static final String TAG = CircleForwardPkg.class.getSimpleName();

    /**
     * 转发内容
     */
    public static String getForwardBody(String forwardId, String content,
                                        String location, String title, String name) {
        try {
            JSONObject json = new JSONObject();
            // An empty forward id is left out; the other four are put without checks, and org.json
            // drops a key whose value is null.
            if(!TextUtils.isEmpty(forwardId))
                json.put("k", forwardId);

            json.put("c", content);
            json.put("l", location);
            json.put("h", title);
            json.put("n", name);
            return json.toString();

        } catch (JSONException e) {
            YLog.d(TAG, "getForwardBody exp:" + e.toString());
            return null;
        }
    }
}
