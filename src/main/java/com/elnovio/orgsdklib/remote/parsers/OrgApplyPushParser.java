/*
 * Builds one ApplyEntry from a flat JSON push message, filling org id, user id, nick name and org
 * name; the method is marked deprecated.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgApplyPushParser {

    public static  final String TAG = "OrgApplyPushParser";

    /**
     * Returns null for null or empty input and for text that is not a JSON object; absent keys
     * become empty strings rather than errors.
     */
    @Deprecated
    public static ApplyEntry parserApplyOrganizePush(String resp){
        if(TextUtils.isEmpty(resp)){
            YLog.e(TAG,"parserApplyOrganizePush resp is null");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(resp);

            ApplyEntry applyEntry = new ApplyEntry();
            applyEntry.setOrgId(jsonObject.optString("z"));    //orgId
            applyEntry.setUserId(jsonObject.optString("i")); //userId
            applyEntry.setNickName(jsonObject.optString("n")); //userName
            applyEntry.setOrgName(jsonObject.optString("x"));  //orgName

            return applyEntry;
        }catch (Exception e){
            YLog.e(TAG,"parserApplyOrganizePush exp:"+e.toString());
        }
        return null;
    }
}
