/*
 * Builds the request bodies the exam module sends, as JSON strings: each static method puts its
 * arguments under short single-letter keys of an org.json JSONObject and returns its toString().
 * Calls share no state apart from the TAG used for logging. Two builders also read the current
 * user's id from the YueyunClient singleton, and two stamp the value of
 * DateUtils.getCurrentHHMMSS(). The answer builders walk QuestionBean lists, keep only checked
 * options and reduce each one to the first character of its content. On a JSONException most
 * builders return null, but examListPkgs(type, page, status), dayAnswerPkgs and checkDayAnswerPkgs
 * log and return an empty string, so callers must handle both results.
 */
package com.elnovio.examlib.remote.pkgs;

import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.service.TransportService;
import com.elnovio.examlib.entities.interfaces.QuestionBean;
import com.elnovio.examlib.entities.interfaces.QuestionOption;
import com.elnovio.examlib.local.InviteUser;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * exam packages list
 */

public class ExamPkg {

    /**
     * Simple class name, used as the YLog tag when a builder logs a JSONException.
     */
    public final static String TAG = ExamPkg.class.getSimpleName();

    /*获取单聊*/
    public static String getSingeChat(String fromId, String toId, int inviteType) {
        JSONObject itemObj = new JSONObject();
        try {
            itemObj.put("a", fromId);
            itemObj.put("b", toId);

            // The invite type goes under "k", the same key that each user entry uses in
            // pkgMoreChat.
            itemObj.put("k", inviteType);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return itemObj.toString();
    }

    /*
     * pkg more invite chat
     */
    public static String pkgMoreChat(String fromId, String toId, List<InviteUser> inviteUsers) {
        JSONObject itemObj = new JSONObject();
        try {
            itemObj.put("a", fromId);
            itemObj.put("b", toId);
            // Key "l" carries the logged-in user's id, read from the YueyunClient singleton at
            // call time; it is separate from the fromId argument.
            itemObj.put("l", YueyunClient.getInstance().getSelfId());

            JSONArray jsonArray = new JSONArray();
            // Adds one {c: user id, k: invite type} entry per invite user, in list order. An empty
            // list gives an empty "n" array. A null list throws NullPointerException, which the
            // JSONException handler does not catch.
            for (int i = 0; i < inviteUsers.size(); i++) {
                JSONObject itemObj0 = new JSONObject();
                itemObj0.put("c", inviteUsers.get(i).getUserId());
                itemObj0.put("k", inviteUsers.get(i).getInviteType());
                jsonArray.put(itemObj0);
            }
            itemObj.put("n", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return itemObj.toString();
    }


    /**
     * {a:考试类型,b:页数,x:考试状态}
     */
    public static String examListPkgs(int type, int page, int status) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("a", type);
            obj.put("b", page);
            obj.put("x", status);
            return obj.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "examListPkgs error:" + e);
            return "";
        }
    }

    /**
     * {
     * x:x,//页数
     * y:y//数量
     * }
     */
    public static String examListPkgs(int page, int ps) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("x", page);
            // The count under "y" is always 10, and the ps argument goes under "w" instead, so
            // page 3 with ps 1 gives x=3, y=10, w=1.
            obj.put("y", 10);
            obj.put("w", ps);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * {
     * a:考试id，
     * w:状态值
     * }
     */
    public static String dayAnswerPkgs(int id, int ps) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("a", id);
            obj.put("w", ps);
            return obj.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "dayAnswerPkgs error:" + e);
            return "";
        }
    }


    /**
     * {
     * a:每日一考id,
     * b:提交答案
     * }
     */
    public static String checkDayAnswerPkgs(String answer, int id) {
        JSONObject obj = new JSONObject();
        try {
            // The answer comes first in the signature, but the id is written under "a" and the
            // answer under "b".
            obj.put("a", id);
            obj.put("b", answer);
            return obj.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "checkDayAnswerPkgs error:" + e);
            return "";
        }
    }

    /**
     * {
     * a:考试类型,
     * x:页数,
     * w:考试状态,
     * y:10
     * }
     */
    public static String questionListPkgs(int type, int page, int ps) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("a", type);
            obj.put("x", page);
            obj.put("w", ps);
            // Page size is fixed at 10 here, as it is in examListPkgs(page, ps) and
            // examListDetailPkgs.
            obj.put("y", 10);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, because the try block returns on success.
        return null;
    }

    /**
     * {
     * a:试卷状态,
     * b:试卷编号,
     * c:试卷分数,
     * d:提交答案,
     * e:开始答题时间,
     * f:结束答题时间,
     * w:试卷分数,
     * g:[
     * {
     * a:问题Id,
     * b:[
     * {a:选项},
     * ...
     * ]
     * },
     * {},
     * ...
     * ]
     * }
     */
    public static String handPaper(int id, String answer, int score, int type, long start, long end, List<QuestionBean> oBeans) {
        try {
            JSONObject obj = new JSONObject();
            // The type argument goes under "a" and the id under "b"; the score is written twice,
            // under "c" and under "w".
            obj.put("a", type);
            obj.put("b", id);
            obj.put("c", score);
            obj.put("d", answer);
            obj.put("e", start);
            obj.put("f", end);
            obj.put("w", score);
            JSONArray arr = new JSONArray();
            // Each question becomes {a: question id, b: [...]}, where the inner array holds only
            // the checked options. A question with nothing checked still appears, with an empty
            // "b".
            for (QuestionBean questionBean : oBeans) {
                JSONObject obj1 = new JSONObject();
                obj1.put("a", questionBean.getQuestionId());
                JSONArray arr1 = new JSONArray();
                for (QuestionOption option : questionBean.getOptions()) {
                    if (option.isChecked()) {
                        JSONObject obj2 = new JSONObject();
                        // Only the first character of the option content is sent, so a checked
                        // option with content "B. 5 m" becomes {a:"B"}. Empty content would make
                        // substring throw StringIndexOutOfBoundsException, which is not caught
                        // here.
                        obj2.put("a", option.getOptionContent().substring(0, 1));
                        arr1.put(obj2);
                    }
                }
                obj1.put("b", arr1);
                arr.put(obj1);
            }
            obj.put("g", arr);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a check submission. "a" is the number of questions in oBeans, "b" and "c" hold oBeans
     * and otherBeans as flattened by doQues, "t" is the value of DateUtils.getCurrentHHMMSS() at
     * build time, and "d" is the id.
     */
    public static String handCheck(int id, int answers, List<QuestionBean> oBeans, List<QuestionBean> otherBeans) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("w", answers);
            obj.put("a", oBeans.size());
            JSONArray array = new JSONArray();
            doQues(oBeans, array);
            obj.put("b", array);
            JSONArray others = new JSONArray();
            doQues(otherBeans, others);
            obj.put("c", others);
            obj.put("t", DateUtils.getCurrentHHMMSS());
            obj.put("d", id);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends one {b: question id, e: question type value, d: answer letters} object per question,
     * in list order. A JSONException propagates to handCheck, which turns it into a null result.
     */
    private static void doQues(List<QuestionBean> oBeans, JSONArray array) throws JSONException {
        for (QuestionBean queBean : oBeans) {
            StringBuilder builder= new StringBuilder();
            JSONObject obj2= new JSONObject();
            obj2.put("b", queBean.getQuestionId());
            for (QuestionOption option : queBean.getOptions()) {
                if(option.isChecked()) {
                    // Joins the first characters of the checked options with commas and no spaces.
                    // Checked options "A. yes" and "C. no" give "A,C"; with nothing checked the
                    // result is an empty string.
                    if(builder.length()==0){
                        builder.append(option.getOptionContent().substring(0, 1));
                    }else {
                        builder.append(",");
                        builder.append(option.getOptionContent().substring(0, 1));
                    }
                }
            }
            // getQuestionType() must be non-null, because getValue() is called on its result
            // directly.
            obj2.put("e", queBean.getQuestionType().getValue());
            obj2.put("d", builder.toString());
            array.put(obj2);
        }
    }

    public static String examListDetailPkgs(int type, int uId, int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", uId);           //考试id
            // Key "b" is the current user's id from the YueyunClient singleton, while "a" is the
            // uId argument.
            jsonObject.put("b", YueyunClient.getInstance().getSelfId());
            jsonObject.put("x", type);
            jsonObject.put("y", 10);
            jsonObject.put("w", page);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String examQuestionListPkgs(int examId, int page, String paperId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Any examId of zero or below is sent as -1, so both 0 and -5 become a=-1; positive
            // ids pass through unchanged.
            if (examId > 0) {
                jsonObject.put("a", examId);           //考试id
            } else {
                jsonObject.put("a", -1);
            }
            jsonObject.put("b", TransportService.PRODUCT_ID);
            jsonObject.put("c", page);
            // The page number is written under both "c" and "w".
            jsonObject.put("w", page);
            jsonObject.put("t", DateUtils.getCurrentHHMMSS());
            jsonObject.put("d", paperId);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
