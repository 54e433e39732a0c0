/*
 * Builds an exam result submission with the answers nested one level down. The outer object holds
 * the exam id, request id, title, class id and start and end times. Under ah sits an inner object
 * with the right-question count and the encoded right and wrong answers. Any exception is only
 * printed, so the outer object's text is always returned, possibly missing keys after a failure.
 */
package com.elnovio.busi.remote.pkgs;

import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitExamResultPkg {
    public static String pkgSubmitExamResult(String title, String classId, int examId, long startTime,
                                             long endTime, List<QuestionBean> rightQuestions, List<QuestionBean> wrongQuestions,
                                             int requestId) {
        JSONObject object = new JSONObject();
        try {
            // The exam id and both times use two-letter keys, while w still carries the request
            // id.
            object.put("aa", examId);
            object.put("w", requestId);
            JSONObject jsonObject = new JSONObject();
            // Only the right count is sent; wrong questions are listed under c without a count.
            jsonObject.put("a", rightQuestions.size());
            JSONArray rightArray = new JSONArray();
            doQues(rightQuestions, rightArray);
            jsonObject.put("b", rightArray);
            JSONArray wrongArray = new JSONArray();
            doQues(wrongQuestions, wrongArray);
            jsonObject.put("c", wrongArray);
            object.put("f", title);
            object.put("g", classId);
            object.put("ah", jsonObject);
            object.put("ai", startTime);
            object.put("aj", endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Encodes each question as its id under b, its type value under e, and its checked option tags
     * joined with commas under d. For example, checked A and C give "A,C", and no checked option
     * gives "". Any exception here propagates to the caller's catch and ends the build early.
     */
    private static void doQues(List<QuestionBean> rightQuestions, JSONArray rightArray) throws JSONException {
        for (QuestionBean questionBean : rightQuestions) {
            StringBuilder prefix = new StringBuilder();
            JSONObject qesJson = new JSONObject();
            qesJson.put("b", questionBean.getQuestionId());
            List<QuestionOption> options = questionBean.getOptions();
            for (QuestionOption option : options) {
                if (option.isChecked()) {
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
}
