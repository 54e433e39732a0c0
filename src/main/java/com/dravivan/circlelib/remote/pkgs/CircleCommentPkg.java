/*
 * Builds the JSON body for posting a comment on a share, logging both the inputs and the finished
 * body; the sender's own id from the client is always added under "x".
 */
package com.dravivan.circlelib.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:评论发布JSON数据包
 */
public class CircleCommentPkg {

    public static final String TAG = CircleCommentPkg.class.getSimpleName();

    /**
     * 评论信息
     */
    public static String pkgCircleComment(String shareId, String title,
                                          String content, String touser) {
        // Logs the raw share id, title, content and target user before any checks, so null values
        // show as "null" in the log.
        YLog.d(TAG, "pkgCircleComment: " + shareId + "," + "title:" + title + ",content:" + content
                + ",toUser:" + touser);
        try {
            JSONObject json = new JSONObject();
            json.put("f", shareId);
            json.put("h", title);
            // Content and target user are left out when null or empty, while share id and title
            // are put as given.
            if (!TextUtils.isEmpty(content))
                json.put("c", content);
            if (!TextUtils.isEmpty(touser)) {
                json.put("y", touser);
            }
            json.put("x", YueyunClient.getInstance().getSelfId());
            String ret = json.toString();
            YLog.d(TAG, "pkgCircleComment res: " + ret);
            return ret;
        } catch (JSONException e) {
            YLog.e(TAG, "pkgCircleComment exp:" + e.toString());
            return null;
        }
    }
}
