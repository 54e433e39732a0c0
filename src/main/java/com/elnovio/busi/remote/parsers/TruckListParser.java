/*
 * Converts the "d" array of a JSON response into VecheckTruckBean items, each with an id from
 * "aa", a number string from "a" and a boolean flag derived from "b".
 */
package com.elnovio.busi.remote.parsers;

import android.text.TextUtils;

import com.elnovio.busi.entities.bean.VecheckTruckBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TruckListParser {
    public final static String TAG = "TruckListParser";
    public static List<VecheckTruckBean> parserTruckList(String data) {
        // Empty or null input is logged and returns null, whereas a missing "d" gives an empty
        // list.
        if(TextUtils.isEmpty(data)){
            YLog.e(TAG, "parserTruckList data is null! ");
            return null;
        }
        try {
            List<VecheckTruckBean> list = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.optJSONArray("d");

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-object element yields null here, and the NullPointerException from the
                    // next line is not a JSONException, so this method does not catch it.
                    JSONObject jsonItem = jsonArray.optJSONObject(i);
                    VecheckTruckBean truckItem = new VecheckTruckBean();

                    // The flag is true only when "b" equals 2; for example 1, or a missing value
                    // read as 0, gives false.
                    truckItem.setGua(jsonItem.optInt("b") == 2);
                    truckItem.setTruckId(jsonItem.optInt("aa"));
                    truckItem.setTruckNum(jsonItem.optString("a"));

                    list.add(truckItem);
                }
            }
            return list;
        } catch (JSONException e) {
            YLog.e(TAG, "parserTruckList err: " + e.getMessage());
            return null;
        }
    }

}
