/*
 * Parses a JSON waybill list into DriverWayInfoBean objects, each with its nested pound entries.
 * parserDriverbillList walks the "d" array, maps single-letter keys onto the bean and builds the
 * pound list from each element's "n" array. It uses the local optString helper to decide whether a
 * pound has been checked. The key mapping matches DriverParser.parserDriverDetails, except that
 * "p" is read here as the cost time and the escort fields "aj" and "ak" are not read.
 */
package com.elnovio.busi.entities.parsers;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.utils.Arith;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverbillListParser {
    public static final String TAG = DriverbillListParser.class.getSimpleName();


    /**
     * Empty input, a missing "d" or an empty array gives an empty list. A JSONException, including
     * one from a "d" that is not an array, gives null, so callers see two different failure
     * results.
     */
    public static List<DriverWayInfoBean> parserDriverbillList(String jsonStr) {
        List<DriverWayInfoBean> resultInfo = new ArrayList<>();
        if (TextUtils.isEmpty(jsonStr)) {
            return resultInfo;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            if (!json.has("d")) {
                return resultInfo;
            }
            JSONArray tkBillArray = json.getJSONArray("d");
            if (tkBillArray == null || tkBillArray.length() == 0) {
                return resultInfo;
            }
            for (int i = 0; i < tkBillArray.length(); i++) {
                JSONObject tkbObj = tkBillArray.optJSONObject(i);
                DriverWayInfoBean waybillInfo = new DriverWayInfoBean();
                waybillInfo.setFleetBillId(tkbObj.optInt("a"));
                waybillInfo.setFleetBillCode(tkbObj.optString("b"));
                waybillInfo.setDispatchTime(tkbObj.optLong("c"));//调度开始时间
                waybillInfo.setLastUpdateTime(tkbObj.optLong("d"));//修改时间
                waybillInfo.setTicketStatus(tkbObj.optInt("e"));//运单状态
                waybillInfo.setProductName(tkbObj.optString("f"));//产品名称

                waybillInfo.setDangersGoodsId(tkbObj.optInt("q"));
                waybillInfo.setCarId(tkbObj.optInt("aa"));
                waybillInfo.setCarNum(tkbObj.optString("ab"));//车牌号
                waybillInfo.setGuaId(tkbObj.optInt("ac"));//挂车id 0没有挂车
                waybillInfo.setGuaNum(tkbObj.optString("ad"));//挂车号码

                waybillInfo.setEntId(tkbObj.optInt("m"));//货主组织id
                waybillInfo.setMsdsSid(tkbObj.optInt("r"));

                // The "o" value goes to Arith.div3 with 100 as the second argument, while pound
                // "f" and top-level "l" use 1000.0.
                waybillInfo.setCostValue(Arith.div3(tkbObj.optInt("o"), (double) 100));
                JSONArray poundArray = tkbObj.optJSONArray("n");
                List<PoundNewInfo> poundNewInfos = new ArrayList<>();
                if (poundArray != null && poundArray.length() > 0) {
                    for (int j = 0; j < poundArray.length(); j++) {
                        PoundNewInfo pound = new PoundNewInfo();
                        JSONObject poundObj = poundArray.optJSONObject(j);
                        pound.setPoundId(poundObj.optInt("a"));
                        pound.setAddrId(poundObj.optInt("c"));
                        pound.setPoundType(poundObj.optInt("d"));
                        pound.setPoundValue(Arith.div3(poundObj.optInt("f"), 1000.0));
                        pound.setPoundFileId(poundObj.optString("g"));
                        pound.setUpdateTime(poundObj.optLong("h"));
                        pound.setCheckInAddress(poundObj.optString("k"));
                        // An absent or JSON-null "j" stores "" as the coordinate text and leaves
                        // check false. Any non-empty "j", such as "113.2,23.1", is stored as given
                        // and sets check true.
                        pound.setLatlng(poundObj.isNull("j") ? "" : poundObj.optString("j"));
                        pound.setCheckTime(poundObj.optLong("l"));
                        pound.setAddrDetail(poundObj.optString("m"));//装卸货点名字
                        pound.setContractName(poundObj.optString("o"));//卸货联系人姓名；
                        pound.setContractPhone(poundObj.optString("p"));//卸货联系人电话；


                        if(!TextUtils.isEmpty(optString(poundObj, "j"))){
                            pound.setCheck(true);
                        }
                        poundNewInfos.add(pound);
                    }
                }
                waybillInfo.setPoundNewInfos(poundNewInfos);
                waybillInfo.setLoadAddr(tkbObj.optString("g"));
                waybillInfo.setUnloadAddr(tkbObj.optString("h"));
                waybillInfo.setDeadlineOfLoading(tkbObj.optLong("i"));
                waybillInfo.setCostTime(tkbObj.optLong("p"));
                waybillInfo.setRemarks(tkbObj.optString("j"));//调度备注
                waybillInfo.setCostStatus(tkbObj.optString("k"));
                waybillInfo.setAllocationNum(Arith.div3(tkbObj.optInt("l"), 1000.0));
                resultInfo.add(waybillInfo);
            }
            return resultInfo;
        } catch (JSONException e) {
            YLog.e(TAG, "parserDriverbillList exception:" + e.toString());
        }
        // Reached only after a JSONException; the empty-list returns above do not cover this case.
        return null;
    }


    /**
     * Works like DriverParser.optString apart from the log text: it returns null for an absent or
     * JSON-null key, otherwise the value as text.
     */
    public static String optString(JSONObject jsonObject, String key) {
        if(jsonObject.isNull(key)) {
            Log.d(TAG, "parserDriverbillList3: ");
            return null;
        }
        Log.d(TAG, "parserDriverbillList4: ");
        return jsonObject.optString(key, null);
    }
}
