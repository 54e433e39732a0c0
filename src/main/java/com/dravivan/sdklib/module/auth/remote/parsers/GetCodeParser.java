package com.dravivan.sdklib.module.auth.remote.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 获取验证码回复 (0x10/4, 0x13/14)：c 验证码（可无）
public class GetCodeParser {

    /**
     * Returns the code, "" when the reply has none, null for an unparsable reply.
     */
    public static String parseGetCode(RspParam rspParam) {
        String param = rspParam.getParam();
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        try {
            return new JSONObject(param).optString("c");
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
