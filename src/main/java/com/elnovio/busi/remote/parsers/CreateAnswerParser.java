/*
 * Builds an exam bean from a JSON response. The "d" object supplies the exam id under "b" and an
 * array of questions under "d". Each question contributes an id under "a" and a type code under
 * "b".
 */
package com.elnovio.busi.remote.parsers;

import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateAnswerParser {

    public static ExamListsBean parserCreateAnswer(String json){
        // Created before the try block, so callers always get a non-null bean, empty or partly
        // filled if parsing fails.
        ExamListsBean bean = new ExamListsBean();
        try{
            JSONObject object = new JSONObject(json);
            // A missing "d" object makes dObject null; the exception from the next line is caught,
            // and an empty bean is returned.
            JSONObject dObject = object.optJSONObject("d");

            bean.setExamId(dObject.optInt("b"));
            JSONArray jsonArray = dObject.optJSONArray("d");
            if (null != jsonArray){
                List<QuestionBean> questionBeansM = new ArrayList<>();
                // A null element makes the loop throw, and questionBeans is then never set,
                // although the exam id already is.
                for (int i = 0; i < jsonArray.length(); i++) {
                    QuestionBean bean1 = new QuestionBean();
                    JSONObject questionObject = jsonArray.optJSONObject(i);

                    bean1.setQuestionId(questionObject.optInt("a"));
                    bean1.setQuestionType(QuestionBean.QuestionType.valueOf(questionObject.optInt("b")));

                    questionBeansM.add(bean1);
                }

                // Without a question array, questionBeans is left at whatever the bean holds by
                // default.
                bean.setQuestionBeans(questionBeansM);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return bean;
    }

}
