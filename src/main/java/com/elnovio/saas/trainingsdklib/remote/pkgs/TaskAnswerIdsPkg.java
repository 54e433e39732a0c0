/*
 * Packs a task ID and an answer ID into a two-key JSON string for a request body. The class keeps
 * no state and is used through its static method.
 */
package com.elnovio.saas.trainingsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskAnswerIdsPkg {

    public static final String TAG = "TaskAnswerIdsPkg";

    /**
     * 上传题目选择答案包
     * @param taskId 任务ID
     * @param answerId 答案ID
     * @return 题目包答案ID
     */
    public static String pkgTaskAnswerIds(int taskId , int answerId){
        YLog.d(TAG, "pkgTaskAnswerIds: "+taskId+"---"+answerId);
        String jsonData = null;
        try{
            JSONObject json = new JSONObject();
            // Key a carries the task ID and key b the answer ID. For example, (12, 3) packs to
            // a=12, b=3.
            json.put("a",taskId);
            json.put("b",answerId);
            jsonData = json.toString();
        }catch (JSONException exp){
            YLog.e(TAG, "pkgTaskAnswerIds exp: "+exp.getMessage());
        }
        // The result is null when JSON building throws, so callers must check for null.
        return jsonData;
    }



}
