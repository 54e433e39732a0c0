/*
 * Packs one task ID into a single-key JSON string for a request body. The class keeps no state.
 */
package com.elnovio.saas.trainingsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDataListPkg {
    public static final String TAG = "TaskDataListPkg";

    /**
     * 培训资料列表包
     * @param taskId 任务ID
     * @return String
     */
    public static String pkgTaskDataList(int taskId){
        YLog.d(TAG, "pkgTaskDataList: "+taskId);
        String jsonData = null;
        try {
            JSONObject json = new JSONObject();
            // For example, taskId 7 packs to a=7.
            json.put("a",taskId);
            jsonData = json.toString();
        }catch (JSONException exp){
            YLog.e(TAG, "pkgTaskDataList exp: "+exp.getMessage());
        }
        // The result is null only when JSON building threw.
        return jsonData;
    }




}
