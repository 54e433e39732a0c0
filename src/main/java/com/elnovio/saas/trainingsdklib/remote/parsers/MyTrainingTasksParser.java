/*
 * Turns the server's JSON reply for my training tasks into TrainingTaskBean objects. Each element
 * of the "d" array becomes one bean: "f" holds the id, "b" the name, "c" the publish time, "g" the
 * status code, and "h" and "i" the start and end times.
 */
package com.elnovio.saas.trainingsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyTrainingTasksParser {
    public static final String TAG = "";

    public static List<TrainingTaskBean> parserMyTrainingTasks(String data){
        // Empty or null input yields null, not an empty list, so callers must tell "no reply"
        // apart from "no tasks".
        if(TextUtils.isEmpty(data)){
            YLog.e(TAG, "parserMyTrainingTasks data is null! ");
            return null;
        }

        try {
            JSONObject jsonObject= new JSONObject(data);
            JSONArray jsonArray= jsonObject.optJSONArray("d");
            List<TrainingTaskBean> list= new ArrayList<>();
            // A missing or empty "d" array still returns an empty list. An element that is not an
            // object leaves jsonObject1 null, which throws and ends in the catch, so the whole
            // call returns null.
            if(jsonArray!= null && jsonArray.length()> 0){
                for(int i= 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject1= jsonArray.optJSONObject(i);

                    TrainingTaskBean trainingTaskBean= new TrainingTaskBean();
                    trainingTaskBean.setTaskId(jsonObject1.optInt("f"));
                    trainingTaskBean.setTaskName(jsonObject1.optString("b"));
                    trainingTaskBean.setPubTime(jsonObject1.optLong("c"));
                    // The status is the int code from "g" converted through TaskStatus.valueOf; a
                    // missing key arrives as 0.
                    trainingTaskBean.setTaskStatus(TrainingTaskBean.TaskStatus.valueOf(jsonObject1.optInt("g")));
                    trainingTaskBean.setStartTime(jsonObject1.optLong("h"));
                    trainingTaskBean.setEndTime(jsonObject1.optLong("i"));

                    list.add(trainingTaskBean);
                }
            }

            return list;
        }catch (Exception e){
            YLog.e(TAG, "parserMyTrainingTasks err: "+ e.getMessage());
            return null;
        }
    }
}
