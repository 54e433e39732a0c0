/*
 * Parses the folder-list reply into TrainingModuleBean objects. Each element of the "d" array
 * supplies only a module id from "a" and a name from "b".
 */
package com.elnovio.saas.trainingsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.saas.trainingsdklib.entities.TrainingModuleBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainingFoldersParser {
    public static final String TAG = "TrainingFoldersParser";

    public static List<TrainingModuleBean> parserTrainingFolders(String data){
        // Empty input returns null; a reply whose "d" array is missing or empty returns an empty
        // list.
        if(TextUtils.isEmpty(data)){
            YLog.e(TAG, "parserTrainingFolders data is null! ");
            return null;
        }

        try {
            JSONObject jsonObject= new JSONObject(data);
            JSONArray jsonArray= jsonObject.optJSONArray("d");
            List<TrainingModuleBean> list= new ArrayList<>();
            if(jsonArray!= null && jsonArray.length()> 0){
                for(int i= 0; i< jsonArray.length(); i++){
                    // A non-object element leaves jsonObject1 null, so the next call throws and
                    // the method returns null for the whole list.
                    JSONObject jsonObject1= jsonArray.optJSONObject(i);

                    TrainingModuleBean trainingModuleBean= new TrainingModuleBean();
                    trainingModuleBean.setModuleId(jsonObject1.optInt("a"));
                    trainingModuleBean.setModuleName(jsonObject1.optString("b"));

                    // Beans keep the server's order; no sorting or removal of duplicate ids
                    // happens here.
                    list.add(trainingModuleBean);
                }
            }

            return list;
        }catch (Exception e){
            YLog.e(TAG, "parserTrainingFolders err: "+ e.getMessage());
            return null;
        }
    }
}
