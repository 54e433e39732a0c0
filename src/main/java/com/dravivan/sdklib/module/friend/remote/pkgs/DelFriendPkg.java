/*
 * Builds the delete-friend JSON, with the current user's id from YueyunClient under "c" and the
 * friend's id under "d".
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//删除好友报文
public class DelFriendPkg
{
    public static final String TAG = DelFriendPkg.class.getSimpleName();

    public static String createDelFriend(String id)
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            // The id type from YueyunConfigs decides whether both ids go out as numbers or as
            // strings. In the number case a non-numeric id throws NumberFormatException, which
            // escapes the JSONException catch.
            if (YueyunConfigs.isUserIdTypeInt()) {
                jsonObject.put("c", Integer.parseInt(YueyunClient.getInstance().getSelfId()));
                jsonObject.put("d", Integer.parseInt(id));
            } else {
                jsonObject.put("c", YueyunClient.getInstance().getSelfId());
                jsonObject.put("d", id);
            }
            return jsonObject.toString();
        }
        catch (JSONException e)
        {
            YLog.e(e);
        }
        return null;
    }
}
