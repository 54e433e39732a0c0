/*
 * Builds one TrainingTaskBean from the task-detail reply, whose "d" value is a single object
 * rather than an array. It fills the task fields, then appends attachment files from the "h"
 * array, then sets the exam id, the exam status and the right and wrong counts. Empty input or any
 * exception returns null.
 */
package com.elnovio.saas.trainingsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.saas.trainingsdklib.entities.TrainingFile;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskDetailParser {
    public static final String TAG = "TaskDetailParser";

    public static TrainingTaskBean parserTaskDetail(String data) {
        if (TextUtils.isEmpty(data)) {
            YLog.e(TAG, "parserTaskDetail data is null! ");
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            // If "d" is missing or not an object, jsonObject1 is null and the next call throws, so
            // the method returns null.
            JSONObject jsonObject1 = jsonObject.optJSONObject("d");

            TrainingTaskBean taskBean = new TrainingTaskBean();
            taskBean.setTaskId(jsonObject1.optInt("a"));
            taskBean.setTaskStatus(TrainingTaskBean.TaskStatus.valueOf(jsonObject1.optInt("b")));
            taskBean.setStartTime(jsonObject1.optLong("c"));
            taskBean.setEndTime(jsonObject1.optLong("d"));
            // isNull is true both when "e" is absent and when it is JSON null, so in either case
            // the remark keeps the bean's starting value instead of being set.
            if(!jsonObject1.isNull("e")) {
                taskBean.setRemark(jsonObject1.optString("e"));
            }
            taskBean.setSignPicId(jsonObject1.optString("f"));
            taskBean.setSelfieId(jsonObject1.optString("g"));

            JSONArray jsonArray = jsonObject1.optJSONArray("h");
            // Files are appended to the list that getTrainingFiles returns, so this relies on the
            // bean starting with a list it can add to.
            List<TrainingFile> fileList = taskBean.getTrainingFiles();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject fileObj = jsonArray.optJSONObject(i);
                    TrainingFile file = new TrainingFile();
                    // Inside a file object, "d" is the type and "c" the file id; these keys differ
                    // from the task-level meanings of the same letters.
                    file.setFileType(fileObj.optInt("d"));
                    file.setRealFileId(fileObj.optString("c"));
                    fileList.add(file);
                }
            }

            taskBean.setExamId(jsonObject1.optInt("k"));
            // Exam status is an int code mapped through ExamStatus.valueOf; "i" and "j" give the
            // right and wrong answer counts.
            taskBean.setExamStatus(TrainingTaskBean.ExamStatus.valueOf(jsonObject1.optInt("l")));
            taskBean.setRightCount(jsonObject1.optInt("i"));
            taskBean.setWrongCount(jsonObject1.optInt("j"));

            return taskBean;
        } catch (Exception e) {
            YLog.e(TAG, "parserTaskDetail err: " + e.getMessage());
            return null;
        }
    }
}
