/*
 * Parses a training answer result into a TrainAnswerBean: top-level counts and times first, then
 * one QuestionBean per element of the "b" array with its chosen option and content type. The
 * answer id is not read from the JSON but taken from the caller's argument.
 */
package com.elnovio.busi.remote.parsers;

import android.util.Log;

import com.elnovio.busi.entities.TrainAnswerBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainAnswerResultParser {
    public final static String TAG = "TrainAnswerIdsParser";

    public static TrainAnswerBean parseTrainAnswerResult(int answerId, String data) {
        Log.d(TAG, "parseTrainAnswerResult: " + data);
        try {
            TrainAnswerBean answerBean = new TrainAnswerBean();
            JSONObject jsonObject = new JSONObject(data);
            // Header fields come from "d" (right count), "e" (wrong count), "f" and "g" (start and
            // end times) and are set before the array is read, so they are filled even when "b" is
            // missing.
            int rightCount = jsonObject.optInt("d");
            int wrongCount = jsonObject.optInt("e");
            long startTime = jsonObject.optLong("f");
            long endTime = jsonObject.optLong("g");
            answerBean.setAnswerId(answerId);
            answerBean.setStartTime(startTime);
            answerBean.setEndTime(endTime);
            answerBean.setRightCount(rightCount);
            answerBean.setWrongCount(wrongCount);
            JSONArray objArr = jsonObject.optJSONArray("b");
            List<QuestionBean> questionBeans = answerBean.getQuestionBeans();
            if (objArr == null) {
                return answerBean;
            }
            int len = objArr.length();
            if (len <= 0) {
                return answerBean;
            }
            for (int i = 0; i < len; i++) {
                // Any exception while reading an element, such as one from a non-object entry,
                // discards the whole bean and returns null rather than a partial list.
                JSONObject module = objArr.optJSONObject(i);
                QuestionBean questionBean = new QuestionBean();
                questionBean.setQuestionId(module.optInt("b"));
                questionBean.setChoseOPtion(module.optString("d"));
                // The content type is mapped from the integer in "c" through ContentType.valueOf;
                // a missing "c" passes 0.
                questionBean.setContentType(QuestionBean.ContentType.valueOf(module.optInt("c")));
                questionBeans.add(questionBean);
            }
            return answerBean;
        } catch (Exception e) {
            YLog.e(TAG, "parseTrainAnswerResult exception:" + e.toString());
            return null;
        }
    }
}
