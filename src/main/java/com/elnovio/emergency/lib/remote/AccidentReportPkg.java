/*
 * Serializes an accident report into a compact JSON request string with single-letter keys.
 * Optional ids are left out when 0, and optional texts and media ids are left out when empty. Type
 * ids, sender id, location, user fields and the entity id are written on every successful call.
 */
package com.elnovio.emergency.lib.remote;

import android.text.TextUtils;

import com.elnovio.emergency.lib.entities.AccidentBean;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AccidentReportPkg {
    public static final String TAG = AccidentReportPkg.class.getSimpleName();

    private AccidentReportPkg() {}

    public static String accidentReport(AccidentBean accidentBean, int entid) {
        String param = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // A 0 id counts as absent, so the key is omitted rather than sent as 0.
            if (accidentBean.getOrderId() != 0) {
                jsonObject.put("a", accidentBean.getOrderId());
            }
            if (accidentBean.getWaybillId() != 0) {
                jsonObject.put("b", accidentBean.getWaybillId());
            }
            // getEmergancyReportBean must be non-null; a null here throws NullPointerException,
            // which the JSONException handler does not catch.
            jsonObject.put("c", accidentBean.getEmergancyReportBean().getBigTypeId());
            jsonObject.put("d", accidentBean.getEmergancyReportBean().getSamllTypeId());
            if (!TextUtils.isEmpty(accidentBean.getTxtDesc())) {
                jsonObject.put("e", accidentBean.getTxtDesc());
            }
            if (!TextUtils.isEmpty(accidentBean.getAudioDescId())) {
                jsonObject.put("f", accidentBean.getAudioDescId());
            }
            if (!TextUtils.isEmpty(accidentBean.getPicId())) {
                jsonObject.put("g", accidentBean.getPicId());
            }
            if (!TextUtils.isEmpty(accidentBean.getVideoId())) {
                jsonObject.put("h", accidentBean.getVideoId());

            }
            jsonObject.put("i", YueyunClient.getInstance().getSelfId());
            jsonObject.put("j", accidentBean.getLocationDesc());
            // Longitude comes first, the same order LocationBean.getComposeLonglati uses.
            jsonObject.put("k", accidentBean.getLongitude() + "," + accidentBean.getLatitude());
            jsonObject.put("op", "PT021");
            jsonObject.put("l", accidentBean.getUserName());
            jsonObject.put("m", accidentBean.getUserPhone());
            jsonObject.put("w", entid);
            param = jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "accidentReport exception:" + e.toString());
        }

        return param;
    }

}
