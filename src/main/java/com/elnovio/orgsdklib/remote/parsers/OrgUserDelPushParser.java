/*
 * Builds an ApplyEntry holding only the org id and join type from a flat JSON push message.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgUserDelPushParser {

    public static final String TAG = "OrgUserDelPushParser";
    //被踢出组织/主动退出组织 推送消息解析
    public static ApplyEntry parserDelOrganizeUserPush(String resp){
        if(TextUtils.isEmpty(resp)){
            return null;
        }
        try {
            ApplyEntry applyEntry = new ApplyEntry();
            JSONObject jsonObject = new JSONObject(resp);
            applyEntry.setOrgId(jsonObject.optString("z"));    //orgId
            applyEntry.setJoinType(jsonObject.optInt("c"));   //joinType

            return applyEntry;
        }catch (Exception e){
            YLog.e(TAG,"parserDelOrganizeUserPush exp:"+e.toString());
        }
        return null;
    }
}
