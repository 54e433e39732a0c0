/*
 * Parses a single-friend sync push from a RspParam's JSON into a PushOneFriendEntry. It takes the
 * friend id "o", the remark "b", the timestamp "t" and the push type "c".
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.module.friend.remote.entities.PushOneFriendEntry;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

import org.json.JSONException;
import org.json.JSONObject;

public class PartSyncParser {

    public static final String TAG = PartSyncParser.class.getSimpleName();

    public static PushOneFriendEntry parseUserIds(RspParam rspParam) {

        String param = rspParam.getParam();
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        PushOneFriendEntry bean = null;
        try {
            // The entry is created before parsing. Unparseable text therefore returns an entry
            // with no fields set, and only an empty param returns null.
            bean = new PushOneFriendEntry();
            JSONObject jsonObj = new JSONObject(param);
            bean.setIid(jsonObj.optString("o"));
            bean.setFriendRemarks(jsonObj.optString("b"));
            bean.setTimestamp(jsonObj.optLong("t"));
            bean.setPushType(jsonObj.optInt("c"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

}
