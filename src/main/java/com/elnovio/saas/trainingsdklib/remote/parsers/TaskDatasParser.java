/*
 * Parses the JSON reply listing the data items of one training task. Each element of the "d" array
 * yields a TrainingTaskDataBean that carries the item's status from "b" and wraps a
 * TrainingDataBean holding the item's own fields. Empty input or any parse failure returns null,
 * while a missing or empty array returns an empty list.
 */
package com.elnovio.saas.trainingsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskDataBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskDatasParser {
    public static final String TAG = "TaskDatasParser";

    public static List<TrainingTaskDataBean> parserTaskDatas(String data){

        if(TextUtils.isEmpty(data)){
            YLog.e(TAG, "parserTaskDatas data is null! ");
            return null;
        }

        try {
            JSONObject jsonObject= new JSONObject(data);
            // The key "d" names the array at top level; inside each element the same key holds the
            // create time.
            JSONArray jsonArray= jsonObject.optJSONArray("d");
            List<TrainingTaskDataBean> list= new ArrayList<>();
            if(jsonArray!= null && jsonArray.length()> 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                    TrainingTaskDataBean taskDataBean= new TrainingTaskDataBean();
                    // The per-task status comes from "b" through TaskDataStatus.valueOf; the
                    // remaining keys describe the data item itself.
                    taskDataBean.setStatus(TrainingTaskDataBean.TaskDataStatus.valueOf(jsonObject1.optInt("b")));

                    // Unlike TrainingDatasParser, no module id is set here, because this reply is
                    // keyed by task, not by module.
                    TrainingDataBean dataBean= new TrainingDataBean();
                    dataBean.setDataId(jsonObject1.optInt("a"));
                    dataBean.setFileId(jsonObject1.optString("c"));
                    dataBean.setCreateTime(jsonObject1.optLong("d"));
                    dataBean.setDataTitle(jsonObject1.optString("e"));
                    dataBean.setFileType(jsonObject1.optInt("f"));
                    // Missing number keys come back as 0 and missing string keys as "", because
                    // optInt, optLong and optString fall back instead of throwing.
                    dataBean.setLearningTime(jsonObject1.optLong("g"));

                    taskDataBean.setDataBean(dataBean);
                    list.add(taskDataBean);
                }
            }

            return list;
        }catch (Exception e){
            YLog.e(TAG, "parserTaskDatas err: "+ e.getMessage());
            return null;
        }
    }
}
