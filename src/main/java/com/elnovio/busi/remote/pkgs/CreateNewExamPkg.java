/*
 * Builds the JSON text for a create-exam request from the paper id, title, group id, question ids,
 * request id and remark, and stamps it with the current local time from DateUtils. If any
 * exception occurs, it prints the stack trace and returns an empty string rather than null.
 */
package com.elnovio.busi.remote.pkgs;

import com.elnovio.busi.utils.DateUtils;

import org.json.JSONObject;

public class CreateNewExamPkg {

    public static final String TAG = "CreateAnswerPkg";

    public static String pkgCreateNewExam(int paperId, String title, String groupId, String questionIds,
                                          int requestId, String remark) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("w", requestId);// 请求id
            jsonObject.put("a", paperId);// 试卷id
            jsonObject.put("j", title); // 考试名称
            jsonObject.put("ag", groupId); // 班级分组id
            jsonObject.put("i", questionIds);// 题库ids
            jsonObject.put("t", DateUtils.getCurrentHHMMSS()); // 本地时间
            jsonObject.put("d", remark); // 备注
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
