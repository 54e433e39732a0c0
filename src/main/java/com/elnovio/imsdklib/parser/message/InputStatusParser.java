/*
 * Reads a typing status from JSON. The integer at "a" is mapped to a status through
 * UserInputStatus.InputStatus.valueOf and tagged with the given user id. Any exception gives null.
 */
package com.elnovio.imsdklib.parser.message;

import com.elnovio.imsdklib.entities.interfaces.UserInputStatus;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class InputStatusParser {
    public static UserInputStatus parse(String userId, String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            UserInputStatus model = new UserInputStatus();
            // A missing or non-numeric "a" becomes 0 before the lookup.
            model.setInputStatus(UserInputStatus.InputStatus.valueOf(jsonObject.optInt("a")));
            model.setUserId(userId);
            return model;
        } catch (Exception e) {
            YLog.e("InputStatusParser", "parseFileMessage exp:" + e.toString());
        }

        return null;
    }
}
