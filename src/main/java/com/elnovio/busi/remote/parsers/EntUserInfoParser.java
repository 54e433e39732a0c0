/*
 * Reads enterprise user info into EntUserInfo from two response shapes. In one, "d" is an array
 * and only its first object is used. In the other, "d" is a single object with different keys plus
 * a list of user types. Both return null for empty input or a missing or null "d", and a
 * JSONException is logged and also gives null.
 */
package com.elnovio.busi.remote.parsers;

import android.text.TextUtils;

import com.elnovio.busi.entities.local.EntUserInfo;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntUserInfoParser {
    public static final String TAG = EntUserInfoParser.class.getSimpleName();

    /**
     * getJSONObject(0) throws when the first element is not an object, which is logged and gives
     * null.
     */
    public static EntUserInfo parseEntUserInfo(String response) {

        if (TextUtils.isEmpty(response)) {
            return null;
        }

        try {
            JSONObject ration = new JSONObject(response);
            if (ration.isNull("d")) {
                return null;
            }
            JSONArray jsonArray = ration.optJSONArray("d");

            if (jsonArray == null || jsonArray.length() == 0) {
                return null;
            }

            JSONObject jsonItem = jsonArray.getJSONObject(0);
            EntUserInfo entReconBean = new EntUserInfo();
            entReconBean.setUserId(jsonItem.optInt("a"));
            entReconBean.setDriverName(jsonItem.optString("b"));
            entReconBean.setEntId(jsonItem.optInt("c"));
            entReconBean.setEntName(jsonItem.optString("d"));
            return entReconBean;
        } catch (JSONException e) {
            YLog.e(TAG, "entReconPush exception:" + e.toString());
        }

        return null;
    }

    /**
     * The keys differ from the array form: the driver name comes from "f", the enterprise id from
     * "b" and the enterprise name from "h", plus a count in "k".
     */
    public static EntUserInfo parseEntUserInfoOther(String response) {

        if (TextUtils.isEmpty(response)) {
            return null;
        }

        try {
            JSONObject ration = new JSONObject(response);
            if (ration.isNull("d")) {
                return null;
            }
            JSONObject jsonItem = ration.optJSONObject("d");
            EntUserInfo entReconBean = new EntUserInfo();
            entReconBean.setUserId(jsonItem.optInt("a"));
            entReconBean.setDriverName(jsonItem.optString("f"));
            entReconBean.setEntId(jsonItem.optInt("b"));
            entReconBean.setEntName(jsonItem.optString("h"));
            entReconBean.setEntNum(jsonItem.optInt("k"));
            // User types are set only when "g" is an array, with each element's "b" code mapped
            // through UserType.valueOf; without "g" the bean keeps its default.
            JSONArray jsonArray = jsonItem.optJSONArray("g");
            ArrayList<EntUserInfo.UserType> userTypes = new ArrayList<>();
            if(jsonArray != null) {
                for(int i = 0;i<jsonArray.length();i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    userTypes.add(EntUserInfo.UserType.valueOf(jsonObject.optInt("b")));
                }
                entReconBean.setUserType(userTypes);
            }
            return entReconBean;
        } catch (JSONException e) {
            YLog.e(TAG, "entReconPush exception:" + e.toString());
        }

        return null;
    }


}
