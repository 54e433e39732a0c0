/*
 * Parses the "d" array of a JSON response into a TrainAnswerBean, appending one QuestionBean per
 * element to the list from getQuestionBeans, each holding only a question id read from "a".
 */
package com.elnovio.busi.remote.parsers;

import android.util.Log;

import com.elnovio.busi.entities.TrainAnswerBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainAnswerIdsParser {
    public final static String TAG = "TrainAnswerIdsParser";

    public static TrainAnswerBean parseTrainAnswerIds(String data) {
        Log.d(TAG, "parseTrainAnswerIds: " + data);
        try {
            TrainAnswerBean answerBean = new TrainAnswerBean();
            JSONObject jsonObject = new JSONObject(data);
            JSONArray objArr = jsonObject.optJSONArray("d");
            List<QuestionBean> questionBeans = answerBean.getQuestionBeans();
            // A missing or non-array "d", or an empty one, returns a bean with no added questions
            // rather than null; null comes only when parsing throws, for example on malformed text
            // or a non-object element.
            if (objArr == null) {
                return answerBean;
            }
            int len = objArr.length();
            if (len <= 0) {
                return answerBean;
            }
            for (int i = 0; i < len; i++) {
                JSONObject module = objArr.optJSONObject(i);
                QuestionBean questionBean = new QuestionBean();
                questionBean.setQuestionId(module.optInt("a"));
                questionBeans.add(questionBean);
            }
            return answerBean;
        } catch (Exception e) {
            YLog.e(TAG, "parseTrainAnswerIds exception:" + e.toString());
            return null;
        }
    }
}
