/*
 * Wraps feedback text as a one-key JSON body under a, and returns null if the put fails.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 意见反馈报文 (0x12/12)：a 反馈内容
public class FeedbackPkg {

    public static String createFeedback(String content) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null content makes put remove the key, so the body becomes {}.
            jsonObject.put("a", content);// content
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
