/*
 * Reads a user's own privacy settings from JSON into a SelfPermissionSettings: circle visible time
 * from "b", stranger visibility from "c" and the check flag from "d". Only keys that are present
 * and non-null override the object's defaults.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.module.auth.remote.entities.SelfPermissionSettings;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户权限设置 解析类
 */
public class GetSelfPermissionParser {

    public static SelfPermissionSettings parserGetSelfPermission(String jsonData) {
        if (TextUtils.isEmpty(jsonData)){
            // This method never returns null. Empty or unparseable input gives a fresh
            // SelfPermissionSettings with its defaults.
            return new SelfPermissionSettings();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            SelfPermissionSettings permissionSettings = new SelfPermissionSettings();
            if (!jsonObject.isNull("b")){
                permissionSettings.setCircleVisibleTime(IFriendConfig.CircleVisibleTime.valueOf(jsonObject.optInt("b")));
            }
            if (!jsonObject.isNull("c")){
                int strangersVisibleInt = jsonObject.optInt("c");
                // The flag is inverted: a "c" of 0 makes strangers visible, and any other value,
                // for example 1, sets it to false.
                permissionSettings.setStrangersVisible(strangersVisibleInt == 0);
            }
            if (!jsonObject.isNull("d")){
                int needCheckInt = jsonObject.optInt("d");
                // Same inversion here: a "d" of 0 sets needCheck to true, and any other value sets
                // it to false.
                permissionSettings.setNeedCheck(needCheckInt == 0);
            }
            return permissionSettings;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return new SelfPermissionSettings();

    }
}
