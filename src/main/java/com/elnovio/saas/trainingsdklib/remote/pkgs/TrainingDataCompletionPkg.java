/*
 * Packs a task ID and a completion flag into a JSON string for a request body. The class keeps no
 * state, and its private constructor throws so it is used only statically.
 */
package com.elnovio.saas.trainingsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingDataCompletionPkg {
    public static final String TAG = "TrainingDataCompletionPkg";

    private TrainingDataCompletionPkg() throws IllegalAccessException{
        throw new IllegalAccessException("TrainingDataCompletionPkg can not be instanced!");
    }

    /**
     * 再次训练
     * @param taskId 任务ID
     * @param completion  完成情况 0-未完成 1-已完成
     * @return String
     */
    public static String pkgTrainingDataCompletion(int taskId , int completion){
        YLog.d(TAG, "pkgTrainingDataCompletion: "+taskId+"---"+completion);
        String jsonData = null;
        try {
            JSONObject json = new JSONObject();
            // Unlike most packers here, the task ID goes under b, not a, and no a key is written.
            // The completion value, 0 for not done and 1 for done, goes under c.
            json.put("b",taskId);
            json.put("c",completion);
            jsonData = json.toString();
        }catch (JSONException e){
            YLog.e(TAG, "pkgTrainingDataCompletion exp: "+e.getMessage());
        }
        // This stays null if a put threw.
        return jsonData;
    }



}
