/*
 * Packs a training report into a JSON string for a request body. The report is made of the task
 * ID, a timestamp, the content text, a report ID and an optional asynchronous flag. The class
 * keeps no state, and its private constructor throws so it is used only statically.
 */
package com.elnovio.saas.trainingsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingReportPkg {
    public static final String TAG = "TrainingReportPkg";

    private TrainingReportPkg()throws IllegalAccessException {
        throw new IllegalAccessException("TrainingReportPkg can not be instanced!");
    }

    /**
     * 上传培训报告包
     * @param asynUpload 是否异步 0-否  1-是
     * @param taskId 任务ID
     * @param reportId 报告ID 0-新增 大于0-修改
     * @param content 报告内容
     * @param timeStamp 时间戳
     * @return String
     */
    public static String pkgTrainingReport(int asynUpload , int taskId , long timeStamp , String content , int reportId){
        YLog.d(TAG, "pkgTrainingReport: "+asynUpload+"---"+timeStamp);
        YLog.d(TAG, "pkgTrainingReport1: "+taskId+"---"+content);
        String jsonData = null;
        try {
            JSONObject json = new JSONObject();
            json.put("a",taskId);
            // The timestamp is stored as a long under b. Keys e and f are always written, and no d
            // key is used. A reportId of 0 means a new report, and one above 0 means an edit.
            json.put("b",timeStamp);
            json.put("e",content);
            json.put("f",reportId);
            // Key c is written only for a positive flag, so both 0 (not asynchronous) and any
            // negative value leave it out. For example, asynUpload=1 adds c=1.
            if(asynUpload >0){
                json.put("c",asynUpload);
            }
            jsonData = json.toString();
        }catch (JSONException e){
            YLog.e(TAG, "pkgTrainingReport exp: "+e.getMessage());
        }
        // The result is null if any put threw.
        return jsonData;
    }





}
