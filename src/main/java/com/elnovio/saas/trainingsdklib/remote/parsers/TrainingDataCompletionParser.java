/*
 * Parses the reply listing, per user, whether one training data item was completed. Each element
 * of the "d" array becomes a TrainingDataCompletionBean with the user id from "a", the name from
 * "b", a raw int status from "c" and the completion time from "d".
 */
package com.elnovio.saas.trainingsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.saas.trainingsdklib.entities.TrainingDataCompletionBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainingDataCompletionParser {
    public static final String TAG = "TrainingDataCompletionParser";

    public static List<TrainingDataCompletionBean> parserTrainingDataCompletion(String data){
        // Null or empty input returns null; a missing or empty array returns an empty list.
        if(TextUtils.isEmpty(data)){
            YLog.e(TAG, "parserTrainingDataCompletion data is null! ");
            return null;
        }

        try {
            JSONObject jsonObject= new JSONObject(data);
            JSONArray jsonArray= jsonObject.optJSONArray("d");
            List<TrainingDataCompletionBean> list= new ArrayList<>();
            if(jsonArray!= null && jsonArray.length()> 0){
                for(int i= 0; i< jsonArray.length(); i++){
                    JSONObject jsonObject1= jsonArray.optJSONObject(i);

                    TrainingDataCompletionBean completionBean= new TrainingDataCompletionBean();
                    completionBean.setUserId(jsonObject1.optInt("a"));
                    completionBean.setUserName(jsonObject1.optString("b"));
                    // Status stays a plain int here, with no enum conversion as in the task
                    // parsers, so 0 also stands for a missing key.
                    completionBean.setStatus(jsonObject1.optInt("c"));
                    completionBean.setCompleteTime(jsonObject1.optLong("d"));

                    list.add(completionBean);
                }
            }

            // Any element that is not an object makes the call throw, and the catch then returns
            // null for the whole reply.
            return list;
        }catch (Exception e){
            YLog.e(TAG, "parserTrainingDataCompletion err: "+ e.getMessage());
            return null;
        }
    }
}
