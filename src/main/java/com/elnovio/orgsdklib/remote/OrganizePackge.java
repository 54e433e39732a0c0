/*
 * Builds the JSON request bodies for organization-related remote calls: each static method puts
 * its arguments under single-letter keys in an org.json JSONObject and returns the serialized
 * string. The methods share no state beyond the log tag, so they can be called in any order. The
 * same letter means different things in different bodies: "c" carries a comment id, a type, a user
 * id or a content type depending on the method, so keys must be matched per method, not globally.
 * Most builders log a failure and return an empty string, but the three leave-message detail and
 * info builders return null instead.
 */
package com.elnovio.orgsdklib.remote;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.LeaveEntity;
import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless holder of static builders; the public constructor is never needed to call them.
 */
public class OrganizePackge {
    /**
     * Log tag passed to YLog in the catch blocks below.
     */
    public final static String TAG = OrganizePackge.class.getSimpleName();

    public OrganizePackge() {
    }

    /**
     * Fills keys "a" to "d" in argument order. With org.json, putting a null value removes the
     * key, so a null argument is simply absent: orgContentComment("10", "hi", null, null) gives
     * {"a":"10","b":"hi"}.
     */
    public static String orgContentComment(String contentId, String commentStr, String commentId, String replyUserId) {
        // Starting from "" means any exception leaves the caller an empty string, never null.
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("a", contentId);
            obj.put("b", commentStr);
            obj.put("c", commentId);
            obj.put("d", replyUserId);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "reqOrgContentComment exp:" + e.toString());
        }

        return json;
    }

    /**
     * The int type goes out as a JSON number under "c"; the other four arguments are strings.
     */
    public static String orgShareFile(String oid, String fileFolderId, String fileName, int type, String ext) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", oid);
            obj.put("d", fileFolderId);
            obj.put("n", fileName);
            obj.put("c", type);
            obj.put("a", ext);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "orgShareFile exp:" + e.toString());
        }

        return json;

    }

    /**
     * The same "z" and "c" layout as deleteOrganizeUser, with "c" holding a type value here
     * instead of a user id.
     */
    public static String unSubOrganize(String oid, int unSubOrganizeType) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", oid);
            obj.put("c", unSubOrganizeType);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "unSubOrganize exp:" + e.toString());
        }
        return json;

    }

    /**
     * The user id is sent as a number under "c".
     */
    public static String deleteOrganizeUser(String oid, int userId) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", oid);
            obj.put("c", userId);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "createOrganize exp:" + e.toString());
        }
        return json;

    }


    /**
     * Applies with the join text under "x" and the user id as a number under "c".
     */
    public static String applyOrganize(String extId, String joinText, String extOrgName, int userId) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", extId);
            obj.put("x", joinText);
            obj.put("n", extOrgName);
            obj.put("c", userId);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "applyOrganize exp:" + e.toString());
        }
        return json;

    }

    /**
     * Status and user id are numbers under "a" and "c"; ansInviteOrganize produces the same key
     * set.
     */
    public static String procApplyOrganize(String extId, String extRemark, int status, int userId) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", extId);
            obj.put("n", extRemark);
            obj.put("a", status);
            obj.put("c", userId);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "procApplyOrganize exp:" + e.toString());
        }
        return json;

    }

    /**
     * Unlike applyOrganize, "c" is the fixed number 3 rather than a caller value, and the mobile
     * string goes under "t".
     */
    public static String inviteOrganize(String extId, String joinText, String extOrgName, String mobile) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", extId);
            obj.put("x", joinText);
            obj.put("n", extOrgName);
            obj.put("c", 3);
            obj.put("t", mobile);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "inviteOrganize exp:" + e.toString());
        }
        return json;

    }

    /**
     * The key set and value kinds match procApplyOrganize; only the insertion order differs.
     */
    public static String ansInviteOrganize(String extId, String extRemark, int status, int userId) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", extId);
            obj.put("a", status);
            obj.put("n", extRemark);
            obj.put("c", userId);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "procApplyOrganize exp:" + e.toString());
        }
        return json;

    }

    /**
     * "u", "r", "n" and "z" are always written; the four string filters are added only when
     * TextUtils.isEmpty is false, which treats both null and "" as empty.
     */
    public static String getContentReqBody(int order
            , int direction, int timeStamp, String orgId, String contentType
            , String orgContentType, String specialType, String authority
            , List<FileParam> params) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("u", order);
            obj.put("r", direction);
            obj.put("n", timeStamp);
            obj.put("z", orgId);
            if (!TextUtils.isEmpty(contentType))
                obj.put("c", contentType);
            if (!TextUtils.isEmpty(orgContentType))
                obj.put("k", orgContentType);
            if (!TextUtils.isEmpty(specialType))
                obj.put("p", specialType);
            if (!TextUtils.isEmpty(authority))
                obj.put("f", authority);
            JSONArray extJarr = new JSONArray();

            // The list is iterated before the null check below, so params must be non-null; a null
            // list makes size() throw and the catch returns "". Each non-null FileParam becomes
            // {"t":type,"l":duration,"a":fileId}, and null entries are skipped.
            for (int i = 0; i < params.size(); i++) {
                FileParam fileParam = params.get(i);
                if (fileParam != null) {
                    JSONObject jobj = new JSONObject();
                    jobj.put("t", fileParam.getFileType());
                    jobj.put("l", fileParam.getDuration());
                    jobj.put("a", fileParam.getFileId());
                    extJarr.put(jobj);
                }
            }

            // "s" is attached only for a non-empty list, so a list holding only nulls still
            // produces "s":[].
            if (params != null && !params.isEmpty()) {
                obj.put("s", extJarr);
            }
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getContentReqBody exp:" + e.toString());
        }
        return json;

    }

    /**
     * Template variant of getContentReqBody with a smaller fixed part: org id under "z" and
     * publish type under "r".
     */
    public static String getTempleteContentReqBody(int pubTyp, String orgId
            , String contentStr
            , List<FileParam> params, String templateText) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("r", pubTyp);
            if (!TextUtils.isEmpty(contentStr))
                obj.put("c", contentStr);
            if (!TextUtils.isEmpty(templateText))
                obj.put("b", templateText);
            // Here the loop sits inside the guard, so a null or empty params list just omits "s"
            // instead of failing the whole body.
            if (params != null && !params.isEmpty()) {
                JSONArray extJarr = new JSONArray();
                for (int i = 0; i < params.size(); i++) {
                    FileParam fileParam = params.get(i);
                    if (fileParam != null) {
                        JSONObject jobj = new JSONObject();
                        jobj.put("t", fileParam.getFileType());
                        jobj.put("l", fileParam.getDuration());
                        jobj.put("a", fileParam.getFileId());
                        extJarr.put(jobj);
                    }
                }
                obj.put("s", extJarr);
            }
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getContentReqBody exp:" + e.toString());
        }
        return json;

    }

    /**
     * Sends only the fields being changed; with both new values empty the body is just
     * {"z":orgId}.
     */
    public static String updateOrg(String orgId, String newOrgName, String newOrgHead) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            if (!TextUtils.isEmpty(newOrgName))
                obj.put("c", newOrgName);
            if (!TextUtils.isEmpty(newOrgHead))
                obj.put("t", newOrgHead);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "delOrg exp:" + e.toString());
        }
        return json;

    }


    /**
     * Builds a paged content-list query anchored at seq.
     */
    public static String getOrgContentList(String orgId, int seq, int counts, boolean beforeBottom) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("f", seq);
            // The boolean is mapped to a number: beforeBottom true sends t=1, false sends t=2.
            int ptype = 2;
            if (beforeBottom) {
                ptype = 1;
            }
            obj.put("t", ptype);
            // A negative count leaves "e" out, while zero is still sent. For example, ("o1", 5,
            // -1, false) gives {"z":"o1","f":5,"t":2}.
            if (counts >= 0) {
                obj.put("e", counts);
            }
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getOrgContentList exp:" + e.toString());
        }
        return json;

    }

    /**
     * Pairs the org id with the content id under "g".
     */
    public static String pariseContent(String orgId, String contentId) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("g", contentId);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "pariseContent exp:" + e.toString());
        }
        return json;

    }

    /**
     * Here "z" carries the content id, not an org id as in most other bodies; the report type is a
     * number under "i".
     */
    public static String reportContent(String contentId, String reportReason, int reportType) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", contentId);
            obj.put("q", reportReason);
            obj.put("i", reportType);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "reportContent exp:" + e.toString());
        }
        return json;

    }

    /**
     * Single-key body holding only the org id.
     */
    public static String getActor(String orgId) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);

            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getActor exp:" + e.toString());
        }
        return json;
    }

    /**
     * The content id goes under "c", not "z", and no org id is sent.
     */
    public static String getContentDetail(String orgContentId) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("c", orgContentId);

            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getContentDetail exp:" + e.toString());
        }
        return json;

    }

    /**
     * The uid is a number under "i".
     */
    public static String getOrgMemberDetail(String orgId, int uid) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("i", uid);

            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getOrgMemberDetail exp:" + e.toString());
        }
        return json;

    }

    /**
     * Each uid is wrapped in its own object, so [7, 9] becomes "c":[{"i":7},{"i":9}]. An empty
     * list still sends "c":[], and a null list throws, which yields "".
     */
    public static String getOrgMembersSubject(String orgId, List<Integer> uids) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            JSONArray jarr = new JSONArray();
            for (int i = 0; i < uids.size(); i++) {
                JSONObject jobj = new JSONObject();
                jobj.put("i", uids.get(i));
                jarr.put(jobj);
            }
            obj.put("c", jarr);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getOrgMembersSubject exp:" + e.toString());
        }
        return json;

    }

    /**
     * Creates a folder by parent name under "a"; the share type and the two authority values go as
     * numbers under "b", "v" and "c".
     */
    public static String getCreateShareFolder(String orgId, String parentName,
                                              int shareType, int parentAuthority, int subAuthority) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("a", parentName);
            obj.put("b", shareType);
            obj.put("v", parentAuthority);
            obj.put("c", subAuthority);

            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getCreateShareFolder exp:" + e.toString());
        }
        return json;

    }

    /**
     * Same layout as getCreateShareFolder except that the existing folder id under "d" replaces
     * the name under "a".
     */
    public static String getUpdateFolderRight(String orgId, String folderId
            , int shareType,
                                              int parentAuthority, int subAuthority) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("d", folderId);
            obj.put("b", shareType);
            obj.put("v", parentAuthority);
            obj.put("c", subAuthority);

            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getUpdateFolderRight exp:" + e.toString());
        }
        return json;

    }

    /**
     * Only the org id is sent.
     */
    public static String getListDir(String orgId) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);

            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getListDir exp:" + e.toString());
        }
        return json;

    }

    /**
     * Identifies the folder by org id "z" plus folder id "d", the pair that the file-level bodies
     * below extend.
     */
    public static String getDelDir(String orgId, String folderId) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("d", folderId);

            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getDelDir exp:" + e.toString());
        }
        return json;

    }

    /**
     * The page is a number under "p".
     */
    public static String getListFile(String orgId, String folderId, int page) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("d", folderId);
            obj.put("p", page);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getListDir exp:" + e.toString());
        }
        return json;

    }

    /**
     * The file id under "f" is added to the org and folder pair.
     */
    public static String getDelFiel(String orgId, String folderId, String fileId) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("d", folderId);
            obj.put("f", fileId);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getDelFiel exp:" + e.toString());
        }
        return json;

    }

    /**
     * fileSize is an int, so only sizes within the int range can be expressed; the name goes under
     * "n" and the size under "c".
     */
    public static String getShareFileKey(String orgId, String folderId, String fileName, int fileSize) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("d", folderId);
            obj.put("n", fileName);
            obj.put("c", fileSize);

            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getUploadShareFileKey exp:" + e.toString());
        }
        return json;

    }

    /**
     * The key set matches getDelFiel: "z", "d" and "f".
     */
    public static String getDownloadShareFileKey(String orgId, String folderId, String fileId) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("d", folderId);
            obj.put("f", fileId);

            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getDownloadShareFileKey exp:" + e.toString());
        }
        return json;

    }


    /**
     * The sign id goes under "d" and the location string under "a".
     */
    public static String getSign(String orgId, String signId, String signLocation) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("d", signId);
            obj.put("a", signLocation);
            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getSignBody exp:" + e.toString());
        }
        return json;

    }

    /**
     * The uid string is parsed to a number before sending: ("42", "o1", 1) gives
     * {"z":"o1","d":42,"p":1}. A null or empty uid omits "d", and a non-numeric uid throws
     * NumberFormatException, so the whole result becomes "".
     */
    public static String getSignList(String signUid, String orgId, int page) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            if (!TextUtils.isEmpty(signUid))
                obj.put("d", Integer.parseInt(signUid));
            obj.put("p", page);

            json = obj.toString();

        } catch (Exception e) {
            YLog.e(TAG, "getSignListBody exp:" + e.toString());
        }
        return json;

    }

    /**
     * Failures here are logged with YLog.d rather than YLog.e. "k" and "f" are always put, and
     * null values drop out through org.json's null-removal.
     */
    public static String getLeaveMsgBody(String orgId, String mainBody, String contentBody
            , String fileId, List<FileParam> params) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("z", orgId);
            obj.put("k", mainBody);
            if (!TextUtils.isEmpty(contentBody))
                obj.put("p", contentBody);
            obj.put("f", fileId);
            // Attachments carry only type "t" and file id "a", without the duration "l" used by
            // the content bodies.
            if (params != null && !params.isEmpty()) {
                JSONArray jarr = new JSONArray();
                for (int i = 0; i < params.size(); i++) {
                    FileParam fileParam = params.get(i);
                    if (fileParam != null) {
                        JSONObject jobj = new JSONObject();
                        jobj.put("t", fileParam.getFileType());
                        jobj.put("a", fileParam.getFileId());
                        jarr.put(jobj);
                    }
                }
                obj.put("s", jarr);
            }

            json = obj.toString();

        } catch (Exception e) {
            YLog.d(TAG, "getLeaveMsgBody exp:" + e.toString());
        }
        return json;

    }

    /**
     * The entity and its reply bean must be non-null; otherwise the dereference throws and the
     * result is "".
     */
    public static String getLeaveReplyBody(OrgLeaveMsgEntity entity) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("d", entity.getMsgId());
            LeaveMsgBean replyBean = entity.getReplyBean();
            obj.put("k", replyBean.getMsgTitle());
            obj.put("p", replyBean.getMsgContent());
            obj.put("f", replyBean.getTxtFileId());
            List<FileParam> fileParams = replyBean.getAttachs();
            if (fileParams != null && !fileParams.isEmpty()) {
                JSONArray jarr = new JSONArray();
                for (int i = 0; i < fileParams.size(); i++) {
                    FileParam fileParam = fileParams.get(i);
                    if (fileParam != null) {
                        JSONObject jobj = new JSONObject();
                        jobj.put("t", fileParam.getFileType());
                        jobj.put("a", fileParam.getFileId());
                        jarr.put(jobj);
                    }
                }
                // In this body the attachment array goes under "y", while the other builders use
                // "s".
                obj.put("y", jarr);
            }
            json = obj.toString();
        } catch (Exception e) {
            YLog.d(TAG, "getLeaveReplayBody exp:" + e.toString());
        }
        return json;
    }

    /**
     * Builds the reply from LeaveEntity's own reply fields, with the entity id under "a".
     */
    public static String getLeaveReplayBodyFuture(LeaveEntity leaveMsgEntity) {
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("a", leaveMsgEntity.getId());
            obj.put("k", leaveMsgEntity.getReplayTitle());
            obj.put("p", leaveMsgEntity.getReplayContent());
            obj.put("f", leaveMsgEntity.getReplayTxtFileId());
            // The attachment list must be non-null because it is iterated unguarded, and "s" is
            // always written, as [] when the list is empty.
            List<FileParam> fileParams = leaveMsgEntity.getReplayAttachs();
            JSONArray jarr = new JSONArray();
            for (int i = 0; i < fileParams.size(); i++) {
                FileParam fileParam = fileParams.get(i);
                if (fileParam != null) {
                    JSONObject jobj = new JSONObject();
                    jobj.put("t", fileParam.getFileType());
                    jobj.put("a", fileParam.getFileId());
                    jarr.put(jobj);
                }
            }
            obj.put("s", jarr);
            json = obj.toString();

        } catch (Exception e) {
            YLog.d(TAG, "getLeaveReplayBody exp:" + e.toString());
        }
        return json;

    }

    /**
     * 根据企业id获取企业详情
     */
    public static String reqOrgService(String oid) {
        // The object is created outside the try block, so a failed put still returns "{}" rather
        // than "" or null.
        JSONObject object = new JSONObject();
        try {
            object.put("z", oid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = object.toString();
        return body;
    }

    /**
     * 获取推荐企业
     */
    public static String reqGetRecommendOrg(int oid) {
        // The int argument is sent as a number under "p", and the body is again returned even if
        // the put fails.
        JSONObject object = new JSONObject();
        try {
            object.put("p", oid);
        } catch (Exception e) {
            YLog.e(e);
        }
        String body = object.toString();
        return body;
    }


    /**
     * 获取推荐企业
     */
    public static String getRecommendOrg2B(int oid) {
        // Produces exactly the same body as reqGetRecommendOrg for the same argument.
        JSONObject object = new JSONObject();
        try {
            object.put("p", oid);
        } catch (Exception e) {
            YLog.e(e);
        }
        String body = object.toString();
        return body;
    }

    /**
     * Returns null on failure, unlike the builders above, so callers must check for null before
     * sending.
     */
    public static String createLeaveMsgDetail(String msgId) {
        try {
            JSONObject object = new JSONObject();
            object.put("d", msgId);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same body as createLeaveMsgDetail; the two differ only in the call they are used for.
     */
    public static String createLeaveMsgReplyDetail(String msgId) {
        try {
            JSONObject object = new JSONObject();
            object.put("d", msgId);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps each message id as {"d":id} inside "a". An empty list gives {"a":[]}, while a null
     * list or a null entity throws and returns null.
     */
    public static String createLeaveMsgInfos(List<OrgLeaveMsgEntity> leaveMsgs) {
        try {
            JSONObject object = new JSONObject();
            JSONArray jArray = new JSONArray();
            for (OrgLeaveMsgEntity entity : leaveMsgs) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("d", entity.getMsgId());
                jArray.put(jsonObject);
            }
            object.put("a", jArray);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
