/*
 * Builds the JSON body listing circles to fetch: each entity's circle id and publish time become
 * an object in the array under "q", and JSON failures give null.
 */
package com.dravivan.circlelib.remote.pkgs;

import com.dravivan.circlelib.entities.interfaces.ICircleEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:获取圈子列表JSON数据包
 */
public class CircleListPkg {

    public static String getCircleList(List<ICircleEntity> lists) {
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            // Array order follows the list, and an empty list gives {"q":[]}.
            for (ICircleEntity circle : lists) {
                JSONObject obj = new JSONObject();
                obj.put("d", circle.getCircleId());
                obj.put("t", circle.getPubTime());
                array.put(obj);
            }
            json.put("q", array);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
