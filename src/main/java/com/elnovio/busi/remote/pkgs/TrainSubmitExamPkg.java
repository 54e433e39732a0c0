/*
 * Builds a training exam submission. It puts the counts of right and wrong questions under a and l
 * and their encoded answers under b and c. Then come the answer id, start and end times, score,
 * remark, fields string and task id. Any exception is printed and null returned, including the
 * NullPointerException that a null list would raise.
 */
package com.elnovio.busi.remote.pkgs;

import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainSubmitExamPkg {
    public static String pkgTrainSubmitExam(int taskId, int answerId, long startTime, long endTime, List<QuestionBean> rightQuestion,
    List<QuestionBean> wrongQuestion, int score, String reMark, String feilds) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Unlike the other submit builders, this one sends both the right count and the wrong
            // count.
            jsonObject.put("a", rightQuestion.size());
            jsonObject.put("l", wrongQuestion.size());

            JSONArray rightArray = new JSONArray();
            doQues(rightQuestion, rightArray);
            jsonObject.put("b", rightArray);

            JSONArray wrongArray = new JSONArray();
            doQues(wrongQuestion, wrongArray);
            jsonObject.put("c", wrongArray);

            jsonObject.put("d", answerId);
            jsonObject.put("e", startTime);
            jsonObject.put("f", endTime);
            jsonObject.put("g", score);
            jsonObject.put("h", reMark);
            jsonObject.put("i", feilds);

            jsonObject.put("j", taskId);
            jsonObject.put("k", 1);// 1:培训

            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Puts the id under b, the type value under e and the checked tags under d. A comma goes
     * before every tag except the first, so checked A, B and D give "A,B,D", and none gives "".
     * The output matches the continue-based helpers in the other classes.
     */
    private static void doQues(List<QuestionBean> rightQuestions, JSONArray rightArray) throws JSONException {
        for (QuestionBean questionBean : rightQuestions) {
            StringBuilder prefix = new StringBuilder();
            JSONObject qesJson = new JSONObject();
            qesJson.put("b", questionBean.getQuestionId());
            List<QuestionOption> options = questionBean.getOptions();
            for (QuestionOption option : options) {
                if (option.isChecked()) {
                    if (prefix.length() != 0) {
                        prefix.append(",");
                    }
                    prefix.append(option.getOptionTag());
                }
            }
            qesJson.put("e", questionBean.getQuestionType().getValue());
            qesJson.put("d", prefix.toString());
            rightArray.put(qesJson);
        }
    }
}
