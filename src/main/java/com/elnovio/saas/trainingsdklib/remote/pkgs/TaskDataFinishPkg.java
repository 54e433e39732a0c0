/*
 * Packs a task ID and an asynchronous-upload flag into a JSON string for a request body. The class
 * keeps no state, and its private constructor throws so it is used only statically.
 */
package com.elnovio.saas.trainingsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDataFinishPkg {
    public static final String TAG = "TaskDataFinishPkg";

    private TaskDataFinishPkg() throws IllegalAccessException{
        throw new IllegalAccessException("TaskDataFinishPkg can not be instanced!");
    }

    /**
     * 完成培训的包
     * @param asynUpload 是否异步 0-否  1-是
     * @param taskId 任务ID
     * @return string
     */
    public static String pkgTaskDataFinish(int asynUpload , int taskId){
        YLog.d(TAG, "pkgTaskDataFinish: "+asynUpload+"---"+taskId);
        String jsonData = null;
        JSONObject json = null;
        try {
            json = new JSONObject();
            // The flag goes under c and the task ID under a, and no b key is written. The flag is
            // passed through as given, with 0 for no and 1 for yes.
            json.put("c",asynUpload);
            json.put("a",taskId);
            jsonData = json.toString();
        }catch (JSONException exp){
            YLog.e(TAG, "pkgTaskDataFinish exp: "+exp.getMessage());
        }
        // This stays null if a put threw.
        return jsonData;
    }




}
