/*
 * Builds the JSON that sets whether strangers can see the user, with a fixed 2 under "a".
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//修改陌生人可见
public class UpdateStrangersVisiblePkg {
    public static String pkgUpdateStrangersVisible(boolean visible){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", 2);
            // Visibility is inverted in the value: true sends 0 and false sends 1.
            jsonObject.put("c", visible? 0 : 1);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);

        }
        return null;
    }
}
