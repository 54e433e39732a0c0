/*
 * Parses the JSON text of a vehicle-check event list into VeCheckEventBean objects by reading each
 * element of the top-level "d" array, copying its "a" field as the type id and its "b" field as
 * the name.
 */
package com.elnovio.saas.vehiclechecklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.saas.vehiclechecklib.entities.VeCheckEventBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VecheckEventsParser {

    public static final String TAG = "VecheckEventsParser";

    /**
     * Returns null for null or empty input, and also for text that is not valid JSON, because
     * results is only assigned after the JSONObject is built. A missing or empty "d" array yields
     * an empty list.
     */
    public static List<VeCheckEventBean> parserVecheckEvents(String data) {
        if (TextUtils.isEmpty(data)) {
            YLog.e(TAG, "parserVecheckEvents data is null! ");
            return null;
        }
        List<VeCheckEventBean> results = null;

        try {
            JSONObject rootObj = new JSONObject(data);
            JSONArray datas = rootObj.optJSONArray("d");
            results = new ArrayList<>();
            if (datas != null && datas.length() > 0) {
                for(int i = 0; i < datas.length(); i++) {
                    JSONObject temp = datas.optJSONObject(i);
                    VeCheckEventBean bean = new VeCheckEventBean();
                    bean.setTypeId(temp.optInt("a"));
                    bean.setName(temp.optString("b"));
                    results.add(bean);
                }
            }
        } catch (JSONException e) {
            YLog.e(TAG, "parserVecheckEvents err: " + e.getMessage());
        }

        return results;
    }
}
