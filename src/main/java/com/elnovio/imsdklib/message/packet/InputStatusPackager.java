/*
 * Packs a user's input status as a one-key JSON object: "a" holds the status value, so a value of
 * 1 gives {"a":1}. Returns null after logging on JSONException.
 */
package com.elnovio.imsdklib.message.packet;

import com.elnovio.imsdklib.entities.interfaces.UserInputStatus;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class InputStatusPackager {

    public static String packInputStatus(UserInputStatus status) {
        YLog.d("InputStatusPkg", "pkgInputStatus: "+status);
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("a", status.getInputStatus().getValue());

            String content = jsonObj.toString();
            YLog.d("InputStatusPkg", "pkgInputStatus res: " + content);
            return content;
        } catch (JSONException e) {
            YLog.e("InputStatusPkg", "pkgInputStatus exp: "+e.getMessage());
        }
        return null;
    }

}
