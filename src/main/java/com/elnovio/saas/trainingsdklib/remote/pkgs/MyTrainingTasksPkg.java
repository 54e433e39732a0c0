/*
 * Packs three integer arguments into a JSON string under the one-letter keys a, b and c, for use
 * as a request body. The class keeps no state. Its private constructor throws, so it is used only
 * through the static method.
 */
package com.elnovio.saas.trainingsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTrainingTasksPkg {
    public static final String TAG = "MyTrainingTasksPkg";
    private MyTrainingTasksPkg()throws IllegalAccessException {
        throw new IllegalAccessException("MyTrainingTasksPkg can not be instanced!");
    }

    /**
     * 获取我的培训任务包
     * @return 我的培训信息包
     */
    public static String pkgMyTrainingTasks(int pageIndex,int tasksType,int pageSize){
        YLog.d(TAG, "pkgMyTrainingTasks: "+pageIndex+"---"+tasksType+"---"+pageSize);
        String jsonData = null;
        try {
            JSONObject json = new JSONObject();
            // The mapping is a to the page index, b to the tasks type and c to the page size. For
            // example, (1, 0, 20) packs to a=1, b=0, c=20.
            json.put("a",pageIndex);
            json.put("b",tasksType);
            json.put("c",pageSize);
            jsonData = json.toString();
        }catch (JSONException exp){
            YLog.e(TAG, "pkgMyTrainingTasks exp: "+exp.getMessage());
        }
        // This stays null if building the JSON threw, so callers get null rather than an
        // exception.
        return jsonData;
    }




}
