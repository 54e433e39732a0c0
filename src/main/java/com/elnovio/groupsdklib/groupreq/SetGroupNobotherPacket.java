/*
 * Builds the JSON body that turns do-not-disturb on or off, encoding the flag under "a" with no
 * group id in the body.
 */
package com.elnovio.groupsdklib.groupreq;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// a -- 免打扰：1 开启，0 关闭
public class SetGroupNobotherPacket {

    public static String buildSetGroupNobother(boolean noBother) {
        YLog.d("SetGroupNobotherPkg", "createSetGroupNobother noBother: " + noBother);
        try {
            JSONObject reqJson = new JSONObject();
            // The boolean is sent as an integer: true gives {"a":1} and false gives {"a":0}.
            reqJson.put("a", noBother ? 1 : 0);
            String res = reqJson.toString();
            YLog.d("SetGroupNobotherPkg", "createSetGroupNobother res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d("SetGroupNobotherPkg", "createModifyGroupInfo json error: " + e.getMessage());
            return null;
        }
    }
}
