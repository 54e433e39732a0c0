/*
 * Builds a JSON request body from a task ID, an optional single training file and an optional list
 * of files. Each file is written using only its real file ID, plus its file type for list entries.
 * The class keeps no state, and its private constructor throws so only the static method is used.
 */
package com.elnovio.saas.trainingsdklib.remote.pkgs;

import com.elnovio.saas.trainingsdklib.entities.TrainingFile;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 训练完成包
 */
public class TaskFinishPkg {
    public static final String TAG = "TrainingFinishPkg";

    private TaskFinishPkg() throws IllegalAccessException{
        throw new IllegalAccessException("TrainingFinishPkg can not be instanced!");
    }

    /**
     * 完成训练包
     * @param taskId 任务ID
     * @param trainingFile  培训的文件
     * @param fileList 所有资料列表
     * @return String
     */
    public static String pkgTaskFinish(int taskId , TrainingFile trainingFile, List<TrainingFile> fileList){
        YLog.d(TAG, "pkgTrainingFinish: "+taskId+"---"+fileList);
        String jsonData = null;
        try {
            JSONObject json = new JSONObject();
            json.put("a",taskId);
            // With no training file, key b is left out entirely rather than sent as null.
            if(trainingFile != null){
                json.put("b",trainingFile.getRealFileId());
            }
            // A null or empty list leaves out key c. Otherwise c becomes an array with one object
            // per file, in list order.
            if(fileList != null && !fileList.isEmpty()){
                JSONArray jsonArray = new JSONArray();
                for (TrainingFile file:fileList){
                    JSONObject object = new JSONObject();
                    // Inside each array element, key c holds the file's real ID and key d its
                    // type. This inner c sits one level below the outer c that holds the array.
                    // For example, two files give c:[{c:..,d:..},{c:..,d:..}].
                    object.put("c",file.getRealFileId());
                    object.put("d",file.getFileType());
                    jsonArray.put(object);
                }
                json.put("c",jsonArray);
            }
            jsonData = json.toString();
        }catch (JSONException e){
            YLog.e(TAG, "pkgTrainingFinish exp: "+e.getMessage());
        }
        // The result is null if any put threw, including one made while filling the array.
        return jsonData;
    }



}
