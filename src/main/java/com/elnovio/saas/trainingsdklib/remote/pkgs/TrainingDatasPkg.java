/*
 * Packs folder, data and task IDs plus an optional name into a JSON string for a request body. The
 * class keeps no state, and its private constructor throws so it is used only statically.
 */
package com.elnovio.saas.trainingsdklib.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingDatasPkg {
    public static final String TAG = "TrainingDatasPkg";

    private TrainingDatasPkg() throws IllegalAccessException{
        throw new IllegalAccessException("TrainingDatasPkg can not be instanced!");
    }

    /**
     * 用户上传培训资料包
     * @param name 资料名称
     * @return String
     */
    public static String pkgTrainingDatas(int taskId , int folderId , int datasId ,String name){
        YLog.d(TAG, "pkgTrainingDatas: "+folderId+"---"+datasId+"---"+taskId);
        String jsonData = null;
        try {
            JSONObject json = new JSONObject();
            // The keys do not follow the parameter order: folderId goes to a, datasId to b and
            // taskId to c. For example, (taskId 3, folderId 1, datasId 2) packs to a=1, b=2, c=3.
            json.put("a",folderId);
            json.put("b",datasId);
            json.put("c",taskId);
            // TextUtils.isEmpty is true for both null and a zero-length name, so key d is left out
            // in either case. A name made only of spaces is still sent.
            if(!TextUtils.isEmpty(name)){
                json.put("d",name);
            }
            jsonData = json.toString();
        }catch (JSONException e){
            YLog.e(TAG, "pkgTrainingDatas exp: "+e.getMessage());
        }
        return jsonData;
    }



}
