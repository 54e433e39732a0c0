/*
 * Builds a JSON body listing comments to fetch in full: each comment's id and timestamp become an
 * object in the array under "c", and a JSONException gives null.
 */
package com.dravivan.circlelib.remote.pkgs;

import com.dravivan.circlelib.entities.interfaces.IShareComment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:评论详情获取JSON数据包
 */
public class CircleCommentListPkg {

    public static final String TAG = CircleCommentListPkg.class.getSimpleName();

    /**
     * 获取评论
     */
    public static String getCircleCommentDetail(List<IShareComment> shareComments) {
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            // Array order follows the list, and an empty list gives {"c":[]}; only JSONException
            // is caught, so a null list ends in a NullPointerException.
            for (IShareComment comment : shareComments) {
                JSONObject obj = new JSONObject();
                obj.put("m", comment.getCommentId());
                obj.put("t", comment.getTimestamp());
                array.put(obj);
            }
            json.put("c", array);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
