/*
 * Parses the reply listing the training data items of one module folder. Each element of the "d"
 * array becomes a TrainingDataBean. The caller's moduleId is stamped on every bean, since the rows
 * carry no module field.
 */
package com.elnovio.saas.trainingsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainingDatasParser {
    public static final String TAG = "TrainingDatasParser";

    /**
     * moduleId is not read from the JSON; passing the wrong id tags every returned item with that
     * id.
     */
    public static List<TrainingDataBean> parserTrainingDatas(int moduleId, String data){
        if(TextUtils.isEmpty(data)){
            YLog.e(TAG, "parserTrainingDatas data is null! ");
            return null;
        }


        try {
            JSONObject jsonObject= new JSONObject(data);
            JSONArray jsonArray= jsonObject.optJSONArray("d");
            List<TrainingDataBean> list= new ArrayList<>();
            // A missing or empty array still returns an empty list; a row that is not an object
            // throws, and the catch returns null.
            if(jsonArray!= null && jsonArray.length()> 0){
                for(int i= 0; i< jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                    TrainingDataBean dataBean= new TrainingDataBean();
                    dataBean.setModuleId(moduleId);
                    dataBean.setDataId(jsonObject1.optInt("a"));
                    dataBean.setDataTitle(jsonObject1.optString("e"));
                    dataBean.setFileId(jsonObject1.optString("c"));
                    dataBean.setCreateTime(jsonObject1.optLong("d"));
                    dataBean.setFileType(jsonObject1.optInt("f"));
                    // The learned time in "g" is a long; a missing key gives 0.
                    dataBean.setLearnedTime(jsonObject1.optLong("g"));

                    list.add(dataBean);
                }
            }

            return list;
        }catch (Exception e){
            YLog.e(TAG, "parserTrainingDatas err: "+ e.getMessage());
            return null;
        }
    }
}
