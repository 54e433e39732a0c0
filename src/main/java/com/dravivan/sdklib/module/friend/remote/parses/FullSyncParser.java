/*
 * Reads a full friend sync reply. It appends one UserBasicBean to the caller's list for each
 * element of "a", carrying only the user id "o" and the remark "b", and returns the sync timestamp
 * "t".
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FullSyncParser {


    public static final String TAG = FullSyncParser.class.getSimpleName();


    public static long parseUserIds(String data, List<UserBasicBean> beanList){

        // 0 is returned for empty input, for a parse failure and for a reply without "t", so 0
        // cannot be taken as a real timestamp.
        if (TextUtils.isEmpty(data)) {
            return 0;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            long timestamp = jsonObject.optLong("t");
            JSONArray jsonArray = jsonObject.optJSONArray("a");

            // A missing "a" still returns the timestamp with nothing appended. The list is only
            // added to and never cleared, so callers pass a fresh or intentionally shared list.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    String userId = jsonObj.optString("o");
                    UserBasicBean bean = new UserBasicBean(userId);
                    String remarks = jsonObj.optString("b");

                    // The remark is stored in the bean's friend settings rather than on the bean
                    // itself.
                    bean.getFriendSettings().setUserRemark(remarks);
                    beanList.add(bean);
                }
            }
            return timestamp;
        }catch (JSONException e){
            YLog.e(TAG, "parseUserIds: "+e.getMessage());
        }
        return 0;
    }
}
