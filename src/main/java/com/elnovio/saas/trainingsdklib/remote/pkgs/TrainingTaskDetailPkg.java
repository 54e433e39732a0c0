/*
 * Packs one task ID into a single-key JSON string for a request body. The class keeps no state.
 */
package com.elnovio.saas.trainingsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingTaskDetailPkg {
    public static final String TAG = "TrainingTaskDetailPkg";

    /**
     * 培训任务详情包
     * @param taskId 任务ID
     * @return String
     */
    public static String pkgTrainingTaskDetail(int taskId){
        YLog.d(TAG, "pkgTrainingTaskDetail: "+taskId);
        String jsonData = null;
        try {
            JSONObject json = new JSONObject();
            // For example, taskId 42 packs to a=42.
            json.put("a",taskId);
            jsonData = json.toString();
        }catch (JSONException exp){
            YLog.e(TAG, "pkgTrainingTaskDetail exp: "+exp.getMessage());
        }
        // The result is null only when JSON building threw.
        return jsonData;
    }




}
