/*
 * Turns an invite push into an ApplyEntry with org id, org name, nick name, logo id and join type.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgInvitePushParser {
    public static final String TAG = "OrgInvitePushParser";
    /**
     * Empty input returns null without logging, while malformed JSON is logged before null is
     * returned; absent keys become "" or 0.
     */
    public static ApplyEntry parserInviteOrganizePush(String resp){
        if(TextUtils.isEmpty(resp)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(resp);

            ApplyEntry applyEntry = new ApplyEntry();
            applyEntry.setOrgId(jsonObject.optString("z"));
            applyEntry.setOrgName(jsonObject.optString("x"));
            applyEntry.setNickName(jsonObject.optString("n"));
            applyEntry.setLogoId(jsonObject.optString("t"));
            applyEntry.setJoinType(jsonObject.optInt("c"));

            return applyEntry;
        }catch (Exception e){
            YLog.e(TAG,"parserInviteOrganizePush exp:"+e.toString());
        }
        return null;
    }
}
