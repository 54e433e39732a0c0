/*
 * Builds the JSON request body for deleting a comment, with the comment id under "m" and the share
 * id under "f"; a JSONException is printed and gives a null return.
 */
package com.dravivan.circlelib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description：评论删除JSON数据包
 */
public class CircleCommentDeletePkg {

    public static final String TAG = CircleCommentDeletePkg.class.getSimpleName();

    /**
     * 删除评论
     */
    public static String getDelComment(String shareId, String commentId) {
        try {
            JSONObject json = new JSONObject();
            json.put("m", commentId);
            json.put("f", shareId);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
