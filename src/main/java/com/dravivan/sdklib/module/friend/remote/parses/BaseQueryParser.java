/*
 * Builds one UserBasicBean from a RspParam whose param text is a JSON object. The user id comes
 * from the RspParam's fiid rather than the JSON. Name, head flag, phone, head-change time and head
 * id come from keys n, h, p, t and s.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseQueryParser {

    public static final String TAG = BaseQueryParser.class.getSimpleName();

    public static UserBasicBean parseUserBasicInfo2(RspParam param){
        String paramString = param.getParam();
        // Null is returned both for an empty param and for text that fails to parse, so every
        // caller must null-check the result.
        if (TextUtils.isEmpty(paramString)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(paramString);
            String userId = param.getFiid();
            String userName = jsonObject.optString("n");
            int headPhotoFlag = jsonObject.optInt("h");
            // The phone is read as a number and then turned into text, so a missing or non-numeric
            // "p" becomes the string "0", not an empty string.
            String cellPhone = String.valueOf(jsonObject.optLong("p"));
            String headId = jsonObject.optString("s");
            UserBasicBean res = new UserBasicBean(userId);
            res.setUserName(userName);
            res.setHeadFlag(headPhotoFlag);
            res.setCellPhone(cellPhone);
            res.setServerHeadChangeTime(jsonObject.optLong("t"));
            res.setHeadId(headId);
            YLog.d(TAG, "parseUserBasicInfo2 res: "+res);
            return res;

        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }
}
