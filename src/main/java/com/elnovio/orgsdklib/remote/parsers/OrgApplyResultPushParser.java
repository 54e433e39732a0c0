/*
 * Two synchronized static parsers turn flat JSON push messages into ApplyEntry objects; because
 * both lock the class, only one of them runs at a time across threads. Both log and return null on
 * empty input or unparsable JSON.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgApplyResultPushParser {

    public static final String TAG = "OrgApplyResultPushParser";

    /**
     * Org id and user id are read as strings, and processing user id, ack and join type as ints; a
     * missing int key yields 0.
     */
    public synchronized static ApplyEntry parserOrgResultPush(String resp){
        if(TextUtils.isEmpty(resp)){
            YLog.e(TAG,"parserOrgResultPush resp is null");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(resp);

            ApplyEntry applyEntry = new ApplyEntry();
            applyEntry.setOrgId(jsonObject.optString("z"));  //orgId
            applyEntry.setUserId(jsonObject.optString("i")); //userId
            applyEntry.setProcUserId(jsonObject.optInt("p")); //procUserId
            applyEntry.setAck(jsonObject.optInt("a"));   //ack
            applyEntry.setJoinType(jsonObject.optInt("c"));   //joinType
            return applyEntry;

        }catch (Exception e){
            YLog.e(TAG,"parserOrgResultPush exp:"+e.toString());
        }
        return null;
    }

    //邀请回复消息推送
    public synchronized static ApplyEntry parserOrgInviteAnsResultPush(String resp){
        if(TextUtils.isEmpty(resp)){
            YLog.e(TAG,"parserOrgInviteAnsResultPush resp is null");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(resp);

            ApplyEntry applyEntry = new ApplyEntry();
            applyEntry.setOrgId(jsonObject.optString("z"));  //orgId
            applyEntry.setAck(jsonObject.optInt("a")); //ack


            applyEntry.setUserId(jsonObject.optString("i")); //userId
            applyEntry.setJoinType(jsonObject.optInt("c"));
            // The type is set to the fixed value 60 here, while parserOrgResultPush sets no type.
            applyEntry.setType(60);
            return applyEntry;

        }catch (Exception e){
            YLog.e(TAG,"parserOrgInviteAnsResultPush exp:"+e.toString());
        }
        return null;
    }
}
