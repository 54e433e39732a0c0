/*
 * Turns a list of user ids into a JSON array for a batch request of friends' basic info, with one
 * object per id under key "o".
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//批量获取好友基本信息（头像等）
public class BaseInfoBatchPkg
{
    public static final String TAG = BaseInfoBatchPkg.class.getSimpleName();

    /**
     * An empty list gives "[]". A null list fails at size() with a NullPointerException rather
     * than returning null.
     */
    public static String createBasicInfoBatch(List<String> userIds)
    {
        YLog.d(TAG, "createBasicInfoBatch: " + userIds);
        try
        {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < userIds.size(); i++)
            {
                JSONObject jsonObject = new JSONObject();
                // With integer ids each entry becomes a number, so ["12","34"] gives
                // [{"o":12},{"o":34}]. A non-numeric id throws NumberFormatException out of the
                // method.
                if (YueyunConfigs.isUserIdTypeInt())
                {
                    jsonObject.put("o", Integer.parseInt(userIds.get(i)));
                }
                else
                {
                    jsonObject.put("o", userIds.get(i));
                }
                jsonArray.put(jsonObject);
            }
            return jsonArray.toString();
        }
        catch (JSONException e)
        {
            YLog.d(TAG, "createBasicInfoBatch e: " + e.getMessage());
            return null;
        }
    }
}
