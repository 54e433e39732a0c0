/*
 * Builds the JSON body that pins or unpins a group, encoding the flag under "a" with no group id.
 * Returns null on a JSONException.
 */
package com.elnovio.groupsdklib.groupreq;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// a -- 置顶：1 开启，0 关闭
public class SetGroupTopPacket {


    public static String buildSetGroupTop(boolean top) {
        YLog.d("SetGroupTopPkg", "createSetGroupTop top: " + top);

        try {
            JSONObject reqJson = new JSONObject();
            // true is sent as {"a":1} and false as {"a":0}, matching the 1/0 convention of the
            // do-not-disturb body.
            reqJson.put("a", top ? 1 : 0);

            String res = reqJson.toString();
            YLog.d("SetGroupTopPkg", "createSetGroupTop res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d("SetGroupTopPkg", "createSetGroupTop json error: " + e.getMessage());
            return null;
        }
    }
}
