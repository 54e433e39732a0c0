/*
 * Builds the JSON reply to a friend invitation. It holds the acceptance flag, the subject, the
 * remark, the current user's id from YueyunClient and the inviter's id.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//应答邀请报文
public class ReplyInvitePkg
{
    public static final String TAG = ReplyInvitePkg.class.getSimpleName();

    public static String createReplyFriendInvite(boolean isAccepted, String subject, String id, String remark)
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            // Acceptance is coded as 1 and refusal as 2, so a refusal is never sent as 0.
            jsonObject.put("a", isAccepted ? 1 : 2);
            jsonObject.put("b", subject);
            jsonObject.put("n", remark);
            // When YueyunConfigs marks ids as integers, both ids are parsed. A non-numeric id
            // throws NumberFormatException past the catch, which handles only JSONException.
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
            YLog.e(TAG, "createReplyFriendInvite: " + e.getMessage());
        }
        return null;
    }
}
