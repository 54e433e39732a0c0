/*
 * Turns the report-type list response into EmergancyReportBean objects, one per element of the "d"
 * array.
 */
package com.elnovio.emergency.lib.remote;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.emergency.lib.entities.EmergancyReportBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmergencyParser {
    public static final String TAG = "EmergencyParser";

    /**
     * Returns null for a null or empty input and an empty list when "d" is absent, and otherwise
     * one bean per element. On a JSONException, the beans parsed before the error are still
     * returned.
     */
    public static List<EmergancyReportBean> paserEmergancy(String detailJson) {
        List<EmergancyReportBean> emergancyReportBeans = new ArrayList<>();
        Log.d(TAG, "paserEmergancy: " + detailJson);
        if (TextUtils.isEmpty(detailJson)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(detailJson);
            if (!jsonObject.has("d")) {//紧急上报事项暂无事项
                return emergancyReportBeans;
            }
            JSONArray jsonArray = jsonObject.getJSONArray("d");
            for (int i = 0; i < jsonArray.length(); i++) {
                EmergancyReportBean emergancyReportBean = new EmergancyReportBean();
                // Each element must be a JSON object; otherwise the cast throws
                // ClassCastException, which is not caught.
                JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                // The opt getters give 0 or an empty string for missing keys instead of throwing.
                emergancyReportBean.setSamllTypeId(jsonObject1.optInt("a"));
                emergancyReportBean.setBigTypeId(jsonObject1.optInt("b"));
                emergancyReportBean.setTyepName(jsonObject1.optString("c"));
                emergancyReportBean.setTypeDec(jsonObject1.optString("d"));
                emergancyReportBeans.add(emergancyReportBean);
            }
        } catch (JSONException e) {
            Log.e(TAG, "paserEmergancy error :" + e);
        }
        return emergancyReportBeans;
    }
}
