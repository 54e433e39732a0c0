/*
 * Builds a FriendInvite from a RspParam. The inviter's id is the RspParam's fiid, while the JSON
 * param supplies the name ("n"), how the user was found ("a") and the apply text ("d"). Empty or
 * unparseable input gives null.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.module.friend.remote.entities.FriendInvite;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendInviteParser {

    public static final String TAG = FriendInviteParser.class.getSimpleName();

    public static FriendInvite parseInvite(RspParam rspParam){
        String param = rspParam.getParam();
        if (TextUtils.isEmpty(param)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(param);
            FriendInvite friendInvite = new FriendInvite();
            friendInvite.setUserId(rspParam.getFiid());
            friendInvite.setUserName(jsonObject.optString("n"));
            // The source is an integer mapped via UserSource.valueOf(int). An absent "a" passes 0,
            // and absent strings become "".
            friendInvite.setUserSource(IFriendInvite.UserSource.valueOf(jsonObject.optInt("a")));
            friendInvite.setApplyInfo(jsonObject.optString("d"));
            return friendInvite;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }
}
