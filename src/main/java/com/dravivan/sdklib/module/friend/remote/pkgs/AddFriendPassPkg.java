/*
 * Builds the JSON string for passing a friend verification. It pairs the current user's id from
 * YueyunClient with the target id and stamps the request with the time from YDateUtils.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//通过好友验证报文
public class AddFriendPassPkg {
    public static final String TAG = AddFriendPassPkg.class.getSimpleName();

    public static String pkgAddFriendPass(String id){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("t", YDateUtils.currentTime());
            // When YueyunConfigs says ids are integers, both ids are sent as JSON numbers. A
            // non-numeric id then throws NumberFormatException, which the JSONException catch does
            // not handle.
            if (YueyunConfigs.isUserIdTypeInt()) {
                jsonObject.put("c", Integer.parseInt(YueyunClient.getInstance().getSelfId()));
                jsonObject.put("d", Integer.parseInt(id));
            } else {
                jsonObject.put("c", YueyunClient.getInstance().getSelfId());
                jsonObject.put("d", id);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
