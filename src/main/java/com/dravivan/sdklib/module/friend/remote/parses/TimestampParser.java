package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 带时间戳的回复（删除好友 0x13/5、回复邀请 0x13/4 …）：t 时间戳
public class TimestampParser {

    /**
     * Returns 0 when the body is empty, unparsable or has no t.
     */
    public static long parseTimestamp(String param) {
        if (TextUtils.isEmpty(param)) {
            return 0;
        }
        try {
            return new JSONObject(param).optLong("t");
        } catch (JSONException e) {
            YLog.e(e);
        }
        return 0;
    }
}
