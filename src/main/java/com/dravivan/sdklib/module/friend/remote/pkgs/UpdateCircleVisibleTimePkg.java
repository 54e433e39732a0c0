/*
 * Builds the JSON body that sets how long the friend circle stays visible, with a fixed 1 under
 * "a" and the chosen option's value under "b".
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 朋友圈可见时间设置接口
public class UpdateCircleVisibleTimePkg {
    public static String pkgUpdateCircleVisibleTime(IFriendConfig.CircleVisibleTime time){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", 1);
            // A null time throws NullPointerException here, and the catch does not handle it.
            jsonObject.put("b", time.getValue());
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
