/*
 * Parses the driver's waybill list response, where the "d" array holds one waybill object per
 * entry, into DriverWayInfoBean items with their pound points nested under "n". Costs are passed
 * with 100.0 to Arith.div3, and pound values and allocations with 1000.0. The local optString
 * helper decides the check flag of each pound point.
 */
package com.elnovio.busi.remote.parsers;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.utils.Arith;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverbillListParser {
    public static final String TAG = DriverbillListParser.class.getSimpleName();

    /**
     * An empty response or a missing or empty "d" gives an empty list, but a JSON error is logged
     * and gives null, so callers must handle both results. getJSONArray throws when "d" is not an
     * array, which leads to the same null result.
     */
    public static List<DriverWayInfoBean> parserDriverbillList(String response) {
        List<DriverWayInfoBean> truckBillBeenList = new ArrayList<>();
        if(TextUtils.isEmpty(response)){
            return truckBillBeenList;
        }

        try {
            JSONObject ration = new JSONObject(response);
            if (!ration.has("d")) {
                return truckBillBeenList;
            }
            JSONArray dArray = ration.getJSONArray("d");
            if(dArray == null || dArray.length() == 0){
                return truckBillBeenList;
            }
            for (int i = 0; i < dArray.length(); i++) {
                JSONObject dJsonItem = dArray.optJSONObject(i);
                DriverWayInfoBean truckBillBean = new DriverWayInfoBean();
                truckBillBean.setFleetBillId(dJsonItem.optInt("a"));
                truckBillBean.setFleetBillCode(dJsonItem.optString("b"));
                truckBillBean.setDispatchTime(dJsonItem.optLong("c"));
                truckBillBean.setLastUpdateTime(dJsonItem.optLong("d"));
                truckBillBean.setTicketStatus(dJsonItem.optInt("e"));
                truckBillBean.setProductName(dJsonItem.optString("f"));
                truckBillBean.setDangersGoodsId(dJsonItem.optInt("q"));
                truckBillBean.setCarId(dJsonItem.optInt("aa"));
                truckBillBean.setCarNum(dJsonItem.optString("ab"));
                truckBillBean.setEntId(dJsonItem.optInt("m"));
                truckBillBean.setMsdsSid(dJsonItem.optInt("r"));
                truckBillBean.setZhixing(dJsonItem.optInt("ap"));
                truckBillBean.setLineId(dJsonItem.optInt("ao"));
                // The cost in "o" goes through Arith.div3 with 100.0, while pound values and the
                // allocation in "l" use 1000.0.
                truckBillBean.setCostValue(Arith.div3(dJsonItem.optInt("o"), 100.0));
                JSONArray jsonArray = dJsonItem.optJSONArray("n");
                List<PoundNewInfo> poundNewInfos = new ArrayList<>();
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        PoundNewInfo poundNewInfo = new PoundNewInfo();
                        JSONObject jsonObject = jsonArray.optJSONObject(j);
                        poundNewInfo.setPoundId(jsonObject.optInt("a"));
                        poundNewInfo.setAddrId(jsonObject.optInt("c"));
                        poundNewInfo.setPoundType(jsonObject.optInt("d"));
                        poundNewInfo.setPoundValue(Arith.div3(jsonObject.optInt("f"), 1000.0));
                        poundNewInfo.setPoundFileId(jsonObject.optString("g"));
                        poundNewInfo.setUpdateTime(jsonObject.optLong("h"));
                        poundNewInfo.setCheckInAddress(jsonObject.optString("k"));
                        // A missing or JSON-null "j" becomes an empty string rather than text from
                        // optString.
                        poundNewInfo.setLatlng(jsonObject.isNull("j") ? "" : jsonObject.optString("j"));
                        poundNewInfo.setCheckTime(jsonObject.optLong("l"));
                        poundNewInfo.setAddrDetail(jsonObject.optString("m"));
                        poundNewInfo.setContractName(jsonObject.optString("o"));
                        poundNewInfo.setContractPhone(jsonObject.optString("p"));
                        // The check flag is set only when "j" holds a non-empty value, as judged
                        // by the optString helper below.
                        if(!TextUtils.isEmpty(optString(jsonObject, "j"))){
                            poundNewInfo.setCheck(true);
                        }
                        poundNewInfos.add(poundNewInfo);
                    }
                }
                truckBillBean.setPoundNewInfos(poundNewInfos);
                truckBillBean.setLoadAddr(dJsonItem.optString("g"));
                truckBillBean.setUnloadAddr(dJsonItem.optString("h"));
                truckBillBean.setDeadlineOfLoading(dJsonItem.optLong("i"));
                // The cost time from "p" is read here; the single-waybill parse in DriverParser
                // does not set it.
                truckBillBean.setCostTime(dJsonItem.optLong("p"));
                truckBillBean.setRemarks(dJsonItem.optString("j"));
                truckBillBean.setCostStatus(dJsonItem.optString("k"));
                truckBillBean.setZhixing(dJsonItem.optInt("ap"));
                truckBillBean.setLineId(dJsonItem.optInt("ad"));
                truckBillBean.setAllocationNum(Arith.div3(dJsonItem.optInt("l"), 1000.0));

                truckBillBeenList.add(truckBillBean);
            }
            return truckBillBeenList;
        } catch (JSONException e) {
            YLog.e(TAG, "parserDriverbillList exception:" + e.toString());
        }
        return null;
    }

    /**
     * Gives null for an absent or JSON-null key and the value's text otherwise, so a
     * TextUtils.isEmpty test treats both missing cases as empty. It writes a debug log line on
     * each call.
     */
    public static String optString(JSONObject jsonItem, String key) {
        if (jsonItem.isNull(key)) {
            Log.d(TAG, "parserDriverbillList3: ");
            return null;
        }
        Log.d(TAG, "parserDriverbillList4: ");
        return jsonItem.optString(key, null);
    }


}
