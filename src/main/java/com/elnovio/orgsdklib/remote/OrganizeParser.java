/*
 * Turns JSON strings from the remote side into the SDK's organization, member, apply and
 * leave-message entities, or pulls one string field out of them. Each static method stands alone.
 * It rejects null or empty input, parses with org.json, and reads single-letter keys with opt
 * getters, so missing keys become empty strings, zero or null arrays instead of errors. Any
 * exception is caught and logged, and the method then returns null or leaves the caller's list or
 * entity partly filled. Results come back as a new object, are appended to a caller-owned list, or
 * are written onto a caller-supplied entity. Three methods are synchronized on the class lock, so
 * calls to them run one at a time.
 */
package com.elnovio.orgsdklib.remote;

import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrganizeParser {
    /**
     * Log tag shared by every method; it is the class's simple name.
     */
    private static final String TAG = OrganizeParser.class.getSimpleName();

    /**
     * Null means the input was empty or not valid JSON; a valid object without "p" yields an empty
     * string from optString instead.
     */
    public static String parserContentDetail(String contentStr){
        if(TextUtils.isEmpty(contentStr)){
            YLog.e(TAG,"parserContentDetail resp is null");
            return null;
        }

        try {
            JSONObject oContentDetail = new JSONObject(contentStr);
            return oContentDetail.optString("p");
        }catch (Exception e){
            YLog.e(TAG,"parserContentDetail exp:"+e.toString());
        }

        return null;
    }

    /**
     * Builds a fresh OrgEntity from a push payload. A missing "d" gives type 0 and missing string
     * keys give empty strings, so a partial payload still returns a non-null entity.
     */
    public static synchronized OrgEntity parseNewOrganizePush(String extHsot) {
        if (TextUtils.isEmpty(extHsot)) {
            YLog.e(TAG, "parseNewOrganizePush resp is null");
            return null;
        }
        try {
            JSONObject jsonBody = new JSONObject(extHsot);
            OrgEntity entity = new OrgEntity();
            entity.setOrgId(jsonBody.optString("z"));
            entity.setType(jsonBody.optInt("d"));
            entity.setOrgName(jsonBody.optString("n"));
            entity.setLogoId(jsonBody.optString("t"));
            entity.setSubject(jsonBody.optString("p"));
            return entity;
        } catch (Exception e) {
            YLog.e(TAG, "parseNewOrganizePush exp:" + e.toString());
        }

        return null;
    }

    /**
     * Only the file id is read; every other FileParam field keeps whatever the constructor set.
     * The log lines are labelled parseClass, so search logs under that name.
     */
    public static synchronized FileParam parseFileParam(String extHost) {
        if (TextUtils.isEmpty(extHost)) {
            YLog.e(TAG, "parseClass resp is null");
            return null;
        }
        try {
            JSONObject jsonBody = new JSONObject(extHost);
            FileParam fileParam = new FileParam();
            fileParam.setFileId(jsonBody.optString("f"));
            return fileParam;
        } catch (Exception e) {
            YLog.e(TAG, "parseClass exp:" + e.toString());
        }

        return null;
    }

    /**
     * Missing "a" or "c" parse as 0, so an absent ack or join type is indistinguishable from an
     * explicit 0.
     */
    public static synchronized ApplyEntry parserOrgApplyAnsResultPush(String extHost) {
        if (TextUtils.isEmpty(extHost)) {
            YLog.e(TAG, "parserOrgApplyAnsResultPush resp is null");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(extHost);
            ApplyEntry entity = new ApplyEntry();
            entity.setOrgId(jsonObject.optString("z"));
            entity.setLogoId(jsonObject.optString("t"));
            entity.setOrgName(jsonObject.optString("n"));
            entity.setUserId(jsonObject.optString("p"));
            entity.setAck(jsonObject.optInt("a"));
            entity.setJoinType(jsonObject.optInt("c"));
            entity.setTimeStamp(jsonObject.optString("d"));
            // The type is fixed at 70 for every entry parsed here, whatever the payload holds.
            entity.setType(70);
            return entity;
        } catch (Exception e) {
            YLog.e(TAG, "parserOrgApplyAnsResultPush exp:" + e.toString());
        }
        return null;
    }


    /**
     * Reads key "c" exactly as parserTempletePubContent does; both log under the parserOrgDelPush
     * label.
     */
    public static String parserPubContent(String extHost) {
        if (TextUtils.isEmpty(extHost)) {
            YLog.e(TAG, "parserOrgDelPush resp is null");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(extHost);
            return jsonObject.optString("c");
        } catch (Exception e) {
            YLog.e(TAG, "parserOrgDelPush exp:" + e.toString());
        }
        return null;
    }

    /**
     * Same "c" extraction as parserPubContent, so changing one payload format means checking both.
     */
    public static String parserTempletePubContent(String extHost) {
        if (TextUtils.isEmpty(extHost)) {
            YLog.e(TAG, "parserOrgDelPush resp is null");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(extHost);
            return jsonObject.optString("c");
        } catch (Exception e) {
            YLog.e(TAG, "parserOrgDelPush exp:" + e.toString());
        }
        return null;
    }

    /**
     * Returns an empty list when "m" is absent. If any element is not an object, getJSONObject
     * throws, and the caller gets null instead of the members read so far.
     */
    public static List<OrgMemberEntry> parseBatchGetMemberInfo(String extHost){
        if(TextUtils.isEmpty(extHost)){
            YLog.e(TAG,"parseBatchGetMemberInfo resp is null");
            return  null;
        }

        try {
            List<OrgMemberEntry> memberEntryList = new ArrayList<>();
            JSONObject jsonBody = new JSONObject(extHost);
            JSONArray memberListInfo = jsonBody.optJSONArray("m");
            if(memberListInfo!=null){
                for(int index = 0;index<memberListInfo.length();index++){
                    JSONObject mObj = memberListInfo.getJSONObject(index);
                    OrgMemberEntry mEntity = new OrgMemberEntry();
                    mEntity.setUserId(mObj.optString("i"));
                    memberEntryList.add(mEntity);
                }
            }

            return memberEntryList;
        }catch (Exception e){
            YLog.e(TAG,"parseBatchGetMemberInfo exp:"+e.toString());
        }
        return null;
    }

    /**
     * Reads recommended organizations from array "a". An absent array gives an empty list; a
     * malformed element gives null for the whole call.
     */
    public static List<OrgEntity> parseRecommandOrgInfo(String extHost){
        if(TextUtils.isEmpty(extHost)){
            YLog.e(TAG,"parseRecommandOrgInfo resp is null");
            return null;
        }

        try {
            // The list is created before parsing, so it is empty rather than null when "a" is
            // missing.
            List<OrgEntity> orgEntityList = new ArrayList<>();
            JSONObject jsonBody = new JSONObject(extHost);
            JSONArray orgListInfo = jsonBody.optJSONArray("a");
            if(orgListInfo!=null){
                for(int index = 0;index<orgListInfo.length();index++){
                    JSONObject mObj = orgListInfo.getJSONObject(index);
                    OrgEntity entity = new OrgEntity();
                    entity.setOrgId(mObj.optString("z"));
                    entity.setOrgName(mObj.optString("n"));
                    entity.setLogoId(mObj.optString("t"));
                    entity.setType(mObj.optInt("d"));
                    entity.setSubCount(mObj.optInt("b"));
                    entity.setSubject(mObj.optString("c"));
                    entity.setCate(mObj.optInt("e"));
                    orgEntityList.add(entity);
                }
            }

            return orgEntityList;
        }catch (Exception e){
            YLog.e(TAG,"parseRecommandOrgInfo exp:"+e.toString());
        }
        return null;
    }

    /**
     * Returns the "t" string, or an empty string when the key is absent in otherwise valid JSON.
     */
    public static String parserSign(String resultStr){
        if (TextUtils.isEmpty(resultStr)){
            YLog.e(TAG,"parserSign resp is null");
            return null;
        }
        try {
            JSONObject obj = new JSONObject(resultStr);
            return obj.optString("t");
        }catch (Exception e){
            YLog.e(TAG,"parserSign exp:"+e.toString());
        }
        return null;
    }

    /**
     * Appends to the caller's list instead of returning one. Items added before a failing element
     * stay in target, because the exception is caught after those adds. A null target throws on
     * the first add, and that throw is caught and logged.
     */
    public static void parserSearchCate(String cateStr,List<OrgEntity> target){
        if(TextUtils.isEmpty(cateStr)){
            YLog.e(TAG,"parserSearchCate resp is null");
            return;
        }
        try {
            JSONObject result = new JSONObject(cateStr);
            JSONArray cateInfos = result.optJSONArray("a");
            if(cateInfos!=null){
                for(int index = 0;index<cateInfos.length();index++){
                    JSONObject mObj = cateInfos.getJSONObject(index);
                    OrgEntity newItem = new OrgEntity();
                    newItem.setOrgId(mObj.optString("z"));
                    newItem.setOrgName(mObj.optString("n"));
                    newItem.setLogoId(mObj.optString("t"));
                    newItem.setSubCount(mObj.optInt("b"));
                    // Here "c" is read as an int content count, whereas parseRecommandOrgInfo
                    // reads "c" as the subject string.
                    newItem.setContentCount(mObj.optInt("c"));
                    target.add(newItem);
                }
            }
        }catch (Exception e){
            YLog.e(TAG,"parserSearchCate exp:"+e.toString());
        }
    }

    /**
     * Appends the int "b" of each element of "a" to target. An element without "b" contributes 0,
     * so {"a":[{"b":5},{}]} appends 5 then 0.
     */
    public static void parserPrices(String priceStr, List<Integer> target){
        if(TextUtils.isEmpty(priceStr)){
            YLog.e(TAG,"parserPrice resp is null");
            return;
        }
        try{
            JSONObject result = new JSONObject(priceStr);
            JSONArray pricesInfos = result.optJSONArray("a");
            if(pricesInfos!=null){
                for(int index = 0;index<pricesInfos.length();index++){
                    JSONObject mObj = pricesInfos.getJSONObject(index);
                    int orgPrice = mObj.optInt("b");
                    target.add(orgPrice);
                }
            }

        }catch (Exception e){
            YLog.e(TAG,"parserPrice exp:"+e.toString());
        }
    }

    /**
     * Empty input is logged at debug level here, unlike the error level used elsewhere.
     */
    public static void parserLeaveList(String leaveListStr, List<OrgLeaveMsgEntity> target){
        if(TextUtils.isEmpty(leaveListStr)){
            YLog.d(TAG,"parserLeaveList resp is null");
            return;
        }
        try{
            JSONObject result = new JSONObject(leaveListStr);
            JSONArray leaveArray = result.optJSONArray("a");
            // When "a" is missing, leaveArray is null and length() throws a NullPointerException,
            // which the catch logs; target is then left unchanged.
            for(int index = 0;index<leaveArray.length();index++){
                OrgLeaveMsgEntity dstItem = new OrgLeaveMsgEntity();
                JSONObject object = leaveArray.getJSONObject(index);
                dstItem.setOrgId(object.optString("z"));
                dstItem.setMsgId(object.optString("d"));
                // The publish time comes from "b" in list entries but from "t" in the push and
                // publish-response parsers.
                dstItem.setPubTime(object.optLong("b"));
                target.add(dstItem);
            }
        }catch (Exception e){
            YLog.e(TAG,"parserLeaveList exp:"+e.toString());
        }
    }

    /**
     * Builds a leave message from a push. Only the sender's side (sendBean) is filled; no reply
     * bean is set here.
     */
    public static OrgLeaveMsgEntity parserLeavePush(String pushStr){
        if(TextUtils.isEmpty(pushStr)){
            YLog.e(TAG,"parserLeavePush resp is null");
            return null;
        }
        try{
            OrgLeaveMsgEntity leaveMsgEntity = new OrgLeaveMsgEntity();
            JSONObject result = new JSONObject(pushStr);
            leaveMsgEntity.setOrgId(result.optString("z"));
            leaveMsgEntity.setMsgId(result.optString("d"));
            leaveMsgEntity.setPubTime(result.optLong("t"));
            // Both times take the same "t" value, so a freshly pushed message starts out last
            // handled at its publish time.
            leaveMsgEntity.setLastHandleTime(result.optLong("t"));
            LeaveMsgBean msgBean = new LeaveMsgBean();
            // The bean is attached before its fields are set. That works because the entity holds
            // the same reference that the following lines fill.
            leaveMsgEntity.setSendBean(msgBean);
            msgBean.setMsgTitle(result.optString("k"));
            msgBean.setTxtFileId(result.optString("f"));
            msgBean.setMsgContent(result.optString("p"));
            // Detail is flagged from whether "p" is non-empty, e.g. "p":"" gives false. The batch
            // parser instead flags it from "c"==2.
            msgBean.setHasDetail(!TextUtils.isEmpty(msgBean.getMsgContent()));
            JSONArray jsonArray = result.optJSONArray("s");
            if(jsonArray!=null){
                // The attachment flag is set whenever "s" is present, even as an empty array.
                msgBean.setHasAttach(true);
                for(int index = 0;index<jsonArray.length();index++){
                    // optJSONObject yields null for a non-object element. The next call then
                    // throws, the catch logs it, and the whole push returns null.
                    JSONObject sObj = jsonArray.optJSONObject(index);
                    FileParam param = new FileParam();
                    param.setFileType(sObj.optInt("t"));
                    param.setFileId(sObj.optString("a"));
                    msgBean.getAttachs().add(param);
                }
            }
            return leaveMsgEntity;
        }catch (Exception e){
            YLog.e(TAG,"parserLeavePush exp:"+e.toString());
        }
        return null;
    }

    /**
     * Returns the "b" field of a leave-message detail response.
     */
    public static String parserLeaveContent(String detailStr){
        if(TextUtils.isEmpty(detailStr)){
            YLog.e(TAG,"parserLeaveContent resp is null");
            return null;
        }
        try{
            JSONObject result = new JSONObject(detailStr);
            return result.optString("b");
        }catch (Exception e){
            YLog.e(TAG,"parserLeaveContent exp:"+e.toString());
        }
        return null;
    }

    /**
     * Builds only the reply side: id, last handle time and replyBean are set, while orgId and
     * sendBean are left as constructed. The caller must merge the result into an existing message
     * if it needs those.
     */
    public static OrgLeaveMsgEntity parserLeaveReplay(String replayStr){
        if(TextUtils.isEmpty(replayStr)){
            YLog.e(TAG,"parserLeaveReplay resp is null");
            return null;
        }
        try{
            OrgLeaveMsgEntity entity = new OrgLeaveMsgEntity();
            JSONObject jObj = new JSONObject(replayStr);
            entity.setMsgId(jObj.optString("d"));
            entity.setLastHandleTime(jObj.optLong("t"));
            LeaveMsgBean replyBean = new LeaveMsgBean();
            entity.setReplyBean(replyBean);
            replyBean.setMsgTitle(jObj.optString("k"));
            replyBean.setMsgContent(jObj.optString("p"));
            replyBean.setTxtFileId(jObj.optString("f"));
            // Reply attachments are under "y", not the "s" used for the sender's attachments.
            JSONArray jAttach= jObj.optJSONArray("y");
            if(jAttach!=null){
                replyBean.setHasAttach(true);
                for(int index = 0;index<jAttach.length();index++){
                    JSONObject jObjAttach = jAttach.optJSONObject(index);
                    FileParam fileParam = new FileParam();
                    fileParam.setFileType(jObjAttach.optInt("t"));
                    fileParam.setFileId(jObjAttach.optString("a"));
                    replyBean.getAttachs().add(fileParam);
                }
            }
            return entity;
        }catch (Exception e){
            YLog.e(TAG,"parserLeaveReplay exp:"+e.toString());
        }
        return null;
    }

    /**
     * Returns the organization id and the int change type as a Pair. Empty input returns null
     * without logging, and parse errors go to printStackTrace rather than YLog.
     */
    public static Pair<String,Integer> parseOrgMemberChange(String extHost){
        if(TextUtils.isEmpty(extHost)){
            return null;
        }

        try {
            JSONObject jsonBody = new JSONObject(extHost);
            String orgId = jsonBody.optString("z");
            int changeType = jsonBody.optInt("a");
            return  new Pair<String,Integer>(orgId,changeType);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the id and time from a publish response onto the caller's entity. Empty or invalid
     * input leaves it untouched, and a null msgEntity throws inside the try and is only printed.
     */
    public static void parsePubLeaveMsg(String respStr,OrgLeaveMsgEntity msgEntity){
        if(TextUtils.isEmpty(respStr)){
            return;
        }
        try {
            JSONObject resultObj = new JSONObject(respStr);
            msgEntity.setMsgId(resultObj.optString("d"));
            msgEntity.setPubTime(resultObj.optLong("t"));
            // As in parserLeavePush, the last handle time starts equal to the publish time.
            msgEntity.setLastHandleTime(resultObj.optLong("t"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Updates only the last handle time after a reply is sent; the reply content itself is not
     * read from the response.
     */
    public static void parseLeaveMsgReply(String respStr,OrgLeaveMsgEntity msgEntity){
        if(TextUtils.isEmpty(respStr)){
            return;
        }
        try {
            JSONObject resultObj = new JSONObject(respStr);
            msgEntity.setLastHandleTime(resultObj.optLong("t"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Converts array "a" into leave messages with sender-side beans. Each entry is marked read and
     * carries its own attachment list.
     */
    public static List<OrgLeaveMsgEntity> parseBatchGetLeaveMsgInfos(String extHost){
        if(TextUtils.isEmpty(extHost)){
            return null;
        }
        try{
            // Stays null when "a" is absent, so callers get null rather than the empty list that
            // parseBatchGetMemberInfo returns.
            List<OrgLeaveMsgEntity> msgEntityList = null;
            JSONObject jsonBody = new JSONObject(extHost);
            JSONArray infosArray = jsonBody.optJSONArray("a");
            if(null!=infosArray){
                msgEntityList = new ArrayList<>();
                for(int index = 0;index<infosArray.length();index++){
                    JSONObject msgObj = infosArray.getJSONObject(index);
                    OrgLeaveMsgEntity msgEntity = new OrgLeaveMsgEntity();
                    msgEntity.setOrgId(msgObj.optString("z"));
                    msgEntity.setMsgId(msgObj.optString("d"));
                    msgEntity.setPubUserId(msgObj.optString("i"));
                    msgEntity.setPubTime(msgObj.optLong("b"));
                    msgEntity.setLastHandleTime(msgObj.optLong("p"));
                    // The status "n" maps to replied only when it equals 2; 0, 1 or a missing key
                    // all mean not replied.
                    msgEntity.setReplyed(msgObj.optInt("n")==2);
                    msgEntity.setTargetUserId(msgObj.optString("o"));
                    // Every entry loaded through this batch call is marked read, whatever the
                    // server state.
                    msgEntity.setReaded(true);
                    LeaveMsgBean msgBean = new LeaveMsgBean();
                    msgEntity.setSendBean(msgBean);
                    msgBean.setMsgTitle(msgObj.optString("k"));
                    // Detail presence is encoded as "c"==2 here, e.g. "c":1 gives false.
                    msgBean.setHasDetail(msgObj.optInt("c")==2);
                    JSONArray attachs_s = msgObj.optJSONArray("s");
                    if(null!=attachs_s){
                        // A new list is built and set on the bean, replacing whatever attachment
                        // list the bean was created with.
                        List<FileParam> attachs = new ArrayList<>();
                        for(int aIndex = 0;aIndex<attachs_s.length();aIndex++){
                            FileParam param = new FileParam();
                            JSONObject aObj = attachs_s.getJSONObject(aIndex);
                            param.setFileId(aObj.optString("a"));
                            param.setFileType(aObj.optInt("t"));
                            attachs.add(param);
                        }
                        msgBean.setHasAttach(true);
                        msgBean.setAttachs(attachs);
                    }
                    msgEntityList.add(msgEntity);
                }
            }
            return msgEntityList;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
