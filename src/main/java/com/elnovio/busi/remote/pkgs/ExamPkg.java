/*
 * Collects static builders for chat and exam requests; each fills a JSONObject from its arguments
 * and returns its text form. Some add the current user's id from the YueyunClient singleton or the
 * local time from DateUtils. The answer-sheet builders walk QuestionBean lists and keep only
 * checked options. handPaper writes them as nested objects, while handCheck writes comma-joined
 * tags through doQues. On JSONException most builders return null, but examListPkgs(int,int,int),
 * dayAnswerPkgs and checkDayAnswerPkgs return an empty string.
 */
package com.elnovio.busi.remote.pkgs;

import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.busi.local.InviteUser;
import com.elnovio.busi.service.TransportService;
import com.elnovio.busi.utils.DateUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamPkg {
    public final static String TAG = ExamPkg.class.getSimpleName();

    /**
     * Puts the title, group id and chat type under a, b and k; no request id is sent.
     */
    public static String getSingeChat(String title, String groupId,int chatType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", title);
            jsonObject.put("b", groupId);
            jsonObject.put("k", chatType);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds the caller's own id under l, plus one object per invitee under n with the user id under
     * c and the invite type under k, in list order. An empty list gives an empty n array. A null
     * list throws NullPointerException out of the method, since only JSONException is caught.
     */
    public static String pkgMoreChat(String title, String groupId, List<InviteUser> list) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", title);
            jsonObject.put("b", groupId);
            jsonObject.put("l", YueyunClient.getInstance().getSelfId());
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("c", list.get(i).getUserId());
                object.put("k", list.get(i).getInviteType());
                jsonArray.put(object);
            }
            jsonObject.put("n", jsonArray);

            return jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * This overload sends an explicit pageSize under b instead of the fixed y used by the
     * two-argument form, and returns "" rather than null on failure.
     */
    public static String examListPkgs(int paperId, int pageSize, int pageIndex){
        try {
            JSONObject exam = new JSONObject();
            exam.put("a", paperId);
            exam.put("b", pageSize);
            exam.put("x", pageIndex);
            return exam.toString();
        }catch (JSONException e){
            YLog.e(TAG, "examListPkgs error:" + e);
        }
        return "";
    }

    /**
     * Page number goes under x, a fixed 10 under y and the request id under w.
     */
    public static String examListPkgs(int pageNumber, int requestId) {
        try {
            JSONObject exam = new JSONObject();
            exam.put("x", pageNumber);
            exam.put("y", 10);
            exam.put("w", requestId);
            return exam.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the problem id under a and the request id under w; returns "" on failure.
     */
    public static String dayAnswerPkgs(int problemId, int requestId){
        JSONObject answer = new JSONObject();
        try{
            answer.put("a", problemId);
            answer.put("w", requestId);
            return answer.toString();
        }catch (JSONException e){
            YLog.e(TAG, "dayAnswerPkgs error:" + e);
        }
        return "";
    }

    /**
     * createTime comes first in the signature but goes under b, while problemId goes under a.
     */
    public static String checkDayAnswerPkgs(String createTime, int problemId){
        JSONObject check = new JSONObject();
        try{
            check.put("a", problemId);
            check.put("b", createTime);
            return check.toString();
        }catch (JSONException e){
            YLog.e(TAG, "checkDayAnswerPkgs error:" + e);
        }
        return "";
    }

    /**
     * Uses the same paging layout as the two-argument examListPkgs, with the paper id added under
     * a.
     */
    public static String questionListPkgs(int paperId, int pageNumber, int requestId) {
        try {
            JSONObject exam = new JSONObject();
            exam.put("a", paperId);
            exam.put("x", pageNumber);
            exam.put("w", requestId);
            exam.put("y", 10);
            return exam.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the header fields, then a g array with one entry per question. Each entry has the
     * question id under a and, under b, one {a: tag} object for each checked option, in option
     * order. requestId is written twice, under c and under w. For example, question 5 with A and C
     * checked out of A, B, C becomes id 5 with b holding two objects, one for A and one for C.
     */
    public static String handPaper(int groupId, String title, int requestId, int paperId, long beginTime, long periodTime,
                                   List<QuestionBean> questionBeans) {
        try {
            JSONObject handJson = new JSONObject();
            handJson.put("a", paperId);
            handJson.put("b", groupId);
            handJson.put("c", requestId);
            handJson.put("d", title);
            handJson.put("e", beginTime);
            handJson.put("f", periodTime);
            handJson.put("w", requestId);
            JSONArray questionsJson = new JSONArray();
            for (QuestionBean questionBean : questionBeans) {
                JSONObject questionJson = new JSONObject();
                questionJson.put("a", questionBean.getQuestionId());
                List<QuestionOption> optionList = questionBean.getOptions();
                JSONArray optionJson = new JSONArray();
                for (QuestionOption option : optionList) {
                    // Unchecked options are dropped, so a question with nothing checked still
                    // appears, with an empty b array.
                    if (option.isChecked()) {
                        JSONObject object = new JSONObject();
                        object.put("a", option.getOptionTag());
                        optionJson.put(object);
                    }
                }
                questionJson.put("b", optionJson);
                questionsJson.put(questionJson);
            }
            handJson.put("g", questionsJson);
            return handJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * a holds only the number of right questions; no separate count is sent for wrong ones. Both
     * lists are encoded by doQues into b and c, then the local time goes under t and the paper id
     * under d.
     */
    public static String handCheck(int paperId, int requestId,
                                   List<QuestionBean> rightQuestions, List<QuestionBean> wrongQuestions) {
        try {
            JSONObject handJson = new JSONObject();
            handJson.put("w", requestId);
            handJson.put("a", rightQuestions.size());
            JSONArray rightArray = new JSONArray();
            doQues(rightQuestions, rightArray);
            handJson.put("b", rightArray);
            JSONArray wrongArray = new JSONArray();
            doQues(wrongQuestions, wrongArray);
            handJson.put("c", wrongArray);
            handJson.put("t", DateUtils.getCurrentHHMMSS());
            handJson.put("d", paperId);
            return handJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends one object per question to the given array: the id under b, the type value under e,
     * and under d the tags of the checked options joined by commas with no spaces. For example,
     * checked B and D give "B,D", and none checked gives "". The parameter names say right, but
     * callers pass both the right and the wrong lists.
     */
    private static void doQues(List<QuestionBean> rightQuestions, JSONArray rightArray) throws JSONException {
        for (QuestionBean questionBean : rightQuestions) {
            StringBuilder prefix = new StringBuilder();
            JSONObject qesJson = new JSONObject();
            qesJson.put("b", questionBean.getQuestionId());
            List<QuestionOption> options = questionBean.getOptions();
            for (QuestionOption option : options) {
                if (option.isChecked()) {
                    // The first checked tag is added without a separator, and continue skips the
                    // comma step, so only later tags are preceded by ",".
                    if (prefix.length() == 0) {
                        prefix.append(option.getOptionTag());
                        continue;
                    }
                    prefix.append(",");
                    prefix.append(option.getOptionTag());
                }
            }
            qesJson.put("e", questionBean.getQuestionType().getValue());
            qesJson.put("d", prefix.toString());
            rightArray.put(qesJson);
        }
    }

    /**
     * Sends the exam id, the caller's own id under b, and the usual paging fields and request id.
     */
    public static String examListDetailPkgs(int pageNumber, int examId, int requestId) {
        JSONObject exam = new JSONObject();
        try {
            exam.put("a", examId);
            exam.put("b", YueyunClient.getInstance().getSelfId());
            exam.put("x", pageNumber);
            exam.put("y", 10);
            exam.put("w", requestId);
            return exam.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Exam ids of zero or below are all sent as -1, so 0 and -5 both produce "a":-1. The request
     * id goes under both c and w, and b carries TransportService.PRODUCT_ID.
     */
    public static String examQuestionListPkgs(int examId, int requestId, String remark) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (examId > 0){
                jsonObject.put("a", examId); // answerId
            } else {
                jsonObject.put("a", -1);
            }
            jsonObject.put("b", TransportService.PRODUCT_ID); // appid 考试
            jsonObject.put("c", requestId);
            jsonObject.put("w", requestId);
            jsonObject.put("t", DateUtils.getCurrentHHMMSS());
            jsonObject.put("d", remark); // remark

            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
