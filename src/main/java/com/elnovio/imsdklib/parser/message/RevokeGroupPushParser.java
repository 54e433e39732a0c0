/*
 * Extracts only the group chat id under "y" from a JSON string. A missing key gives an empty
 * string, while JSON that cannot be parsed is logged and gives null.
 */
package com.elnovio.imsdklib.parser.message;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class RevokeGroupPushParser {
    public static String parse(String param) {
        YLog.d("RevokeGroupPushParser", "parseRevokeGroup: " + param);
        try {
            JSONObject jsonObject = new JSONObject(param);
            String chatId = jsonObject.optString("y");
            YLog.d("RevokeGroupPushParser", "parseRevokeGroup  res: " + chatId);
            return chatId;
        }catch (Exception e){
            YLog.e("parseRevokeGroup exp:"+e.toString());
        }

        return null;
    }
}
