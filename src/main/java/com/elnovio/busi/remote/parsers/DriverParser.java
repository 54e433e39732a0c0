/*
 * Turns JSON response texts from the driver and waybill services into entity beans: pound details
 * of a bill, waybill details with their pound points, single and listed pounds, car cost bills, an
 * inspection result, emergency case details and a waybill timeline. Each parser reads its payload
 * from the key "d" and copies short keys into setters. The opt getters of org.json supply 0 or an
 * empty string for absent keys. Weights and pound values are passed with 1000.0 to Arith.div3, and
 * money values with 100.0. The shared optString helper decides the check flag on pound points, and
 * each method catches its own failures and returns null, an empty container or a partly filled
 * bean, depending on the method.
 */
package com.elnovio.busi.remote.parsers;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.busi.entities.bean.CarBillBean;
import com.elnovio.busi.entities.bean.CaseProcessVO;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.bean.EmergencyProcessBean;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.entities.bean.WaybillTimeLine;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.entities.local.PoundBean;
import com.elnovio.busi.entities.local.TruckbillPoundBean;
import com.elnovio.busi.utils.Arith;
import com.elnovio.busi.utils.ArrayUtils;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverParser {
    public static final String TAG = DriverbillListParser.class.getSimpleName();

    /**
     * Returns null for an empty response, a response without "d", or any thrown exception. When
     * "d" is an empty array it returns a bean with no pounds and without the bill id set. Each
     * array entry becomes a PoundBean that is sorted into the load or unload list by its type; an
     * entry of any other type is parsed but kept in neither list.
     */
    public static TruckbillPoundBean parserDriverBillDetail(int billId, String response){
        if (TextUtils.isEmpty(response))
            return null;
        try {
            TruckbillPoundBean billPoundBean = new TruckbillPoundBean();
            JSONObject ration = new JSONObject(response);
            if (!ration.has("d")) {
                return null;
            }
            JSONArray array = ration.getJSONArray("d");
            if (array!=null&&array.length()>0){
                billPoundBean.setTruckbillId(billId);
                for (int i=0;i<array.length();i++){
                    JSONObject obj = array.optJSONObject(i);
                    PoundBean poundBean=new PoundBean();
                    poundBean.setId(obj.optInt("a"));
                    // The integer code in "b" is mapped through PoundType.valueOf, and that type
                    // alone decides which list receives the bean further down.
                    poundBean.setType(PoundBean.PoundType.valueOf(obj.optInt("b")));
                    String latLng =obj.optString("d");
                    // Expects "d" as "longitude,latitude", so "113.2,23.1" sets longitude 113.2
                    // and latitude 23.1. An empty or one-part value splits to a single element and
                    // leaves both coordinates unset, while a non-numeric part throws and makes the
                    // whole method return null.
                    String[] split = latLng.split(",");
                    if (split!=null&&split.length==2){
                        poundBean.setLoadPlaceLongitude(Double.parseDouble(split[0]));
                        poundBean.setLoadPlaceLatitude(Double.parseDouble(split[1]));
                    }
                    poundBean.setTime(obj.optLong("e"));
                    // The raw integer in "f" is passed with 1000.0 to Arith.div3 to get the load
                    // amount.
                    poundBean.setLoadCount(Arith.div3(obj.optInt("f"),1000.0));
                    poundBean.setFileId(obj.optString("g"));
                    //地址
                    poundBean.setAddrDetail(obj.optString("c"));
                    poundBean.setUnit(obj.optInt("h"));
                    if (poundBean.getType()== PoundBean.PoundType.LOAD){
                        billPoundBean.getLoadBeans().add(poundBean);
                    } else if (poundBean.getType()==PoundBean.PoundType.UNLOAD){
                        billPoundBean.getUnloadBeans().add(poundBean);
                    }
                    // This is set after the bean has been added, and the listed entry still gets
                    // it because the list holds the same object.
                    poundBean.setCheckStatus(obj.optInt("i"));
                }
            }
            return billPoundBean;
        } catch (Exception e) {
            YLog.e(TAG, "DriverTruckBillDetail exception:" + e.toString());
        }
        return null;
    }


    /**
     * Never returns null. An empty response, a missing "d" or a thrown exception yields the bean
     * as filled so far, so a failure midway leaves the later fields at their defaults. Here "d" is
     * one object holding the waybill fields, with its pound points under "n".
     */
    public static DriverWayInfoBean parserDriverDetails(String response) {
        DriverWayInfoBean driverWayInfoBean = new DriverWayInfoBean();
        if (TextUtils.isEmpty(response)) {
            return driverWayInfoBean;
        }

        try {
            JSONObject ration = new JSONObject(response);
            if (!ration.has("d")) {
                return driverWayInfoBean;
            }
            JSONObject obj = ration.getJSONObject("d");

            driverWayInfoBean.setFleetBillId(obj.optInt("a"));
            driverWayInfoBean.setFleetBillCode(obj.optString("b"));
            driverWayInfoBean.setDispatchTime(obj.optLong("c"));
            driverWayInfoBean.setLastUpdateTime(obj.optLong("d"));
            driverWayInfoBean.setTicketStatus(obj.optInt("e"));
            driverWayInfoBean.setProductName(obj.optString("f"));
            driverWayInfoBean.setDangersGoodsId(obj.optInt("q"));
            driverWayInfoBean.setCarId(obj.optInt("aa"));
            driverWayInfoBean.setCarNum(obj.optString("ab"));
            driverWayInfoBean.setEntId(obj.optInt("m"));
            driverWayInfoBean.setEcortName(obj.optString("aj"));
            driverWayInfoBean.setEscortPhone(obj.optString("ak"));
            driverWayInfoBean.setMsdsSid(obj.optInt("r"));
            driverWayInfoBean.setElcWaybillNo(obj.optString("aq"));
            // optJSONArray gives null when "n" is absent or not an array, which leaves an empty
            // pound list rather than null.
            JSONArray array = obj.optJSONArray("n");
            List<PoundNewInfo> poundNewInfos = new ArrayList<>();

            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    PoundNewInfo poundNewInfo = new PoundNewInfo();
                    JSONObject jsonObject = array.optJSONObject(i);
                    poundNewInfo.setPoundId(jsonObject.optInt("a"));
                    poundNewInfo.setAddrId(jsonObject.optInt("c"));
                    poundNewInfo.setPoundType(jsonObject.optInt("d"));
                    poundNewInfo.setPoundValue(Arith.div3(jsonObject.optInt("f"), 1000.0));
                    poundNewInfo.setPoundFileId(jsonObject.optString("g"));
                    poundNewInfo.setUpdateTime(jsonObject.optLong("h"));
                    poundNewInfo.setCheckInAddress(jsonObject.optString("k"));
                    // The isNull check turns a missing or JSON-null "j" into an empty string
                    // instead of text from optString.
                    poundNewInfo.setLatlng(jsonObject.isNull("j") ? "" : jsonObject.optString("j"));
                    poundNewInfo.setCheckTime(jsonObject.optLong("l"));
                    poundNewInfo.setAddrDetail(jsonObject.optString("m"));
                    poundNewInfo.setContractName(jsonObject.optString("o"));
                    poundNewInfo.setContractPhone(jsonObject.optString("p"));
                    poundNewInfo.setLnglat(jsonObject.optString("q"));
                    //地址
                    poundNewInfo.setPoundAddr(jsonObject.optString("r"));
                    poundNewInfo.setPlanTime(jsonObject.optLong("s"));
                    // The check flag is raised only when "j" is present, not JSON null and
                    // non-empty, as judged by the optString helper below; otherwise the bean keeps
                    // its default.
                    if(!TextUtils.isEmpty(optString(jsonObject, "j"))){
                        poundNewInfo.setCheck(true);
                    }
                    poundNewInfos.add(poundNewInfo);
                }
            }
            // The cost in "o" is scaled with 100.0, while the allocation in "l" further down uses
            // 1000.0, the same divisor as pound values.
            driverWayInfoBean.setCostValue(Arith.div3(obj.optInt("o"), 100.0));
            driverWayInfoBean.setPoundNewInfos(poundNewInfos);
            driverWayInfoBean.setLoadAddr(obj.optString("g"));
            driverWayInfoBean.setUnloadAddr(obj.optString("h"));
            driverWayInfoBean.setDeadlineOfLoading(obj.optLong("i"));
            driverWayInfoBean.setRemarks(obj.optString("j"));
            driverWayInfoBean.setCostStatus(obj.optString("k"));
            driverWayInfoBean.setZhixing(obj.optInt("ap"));
            driverWayInfoBean.setLineId(obj.optInt("ao"));
            driverWayInfoBean.setAllocationNum(Arith.div3(obj.optInt("l"), 1000.0));


        } catch (Exception e) {
            e.printStackTrace();
        }
        return driverWayInfoBean;
    }

    /**
     * If the text is not valid JSON, the exception comes before the bean exists and the result is
     * null; a missing or null "d" returns an empty bean. Only some of the pound fields are read
     * here: "h" feeds the update, check and pound times alike, and "k" feeds both the check-in
     * address and the pound address.
     */
    public static PoundNewInfo parsePound(String response) {
        PoundNewInfo poundNewInfo = null;
        try {
            JSONObject obj = new JSONObject(response);
            poundNewInfo = new PoundNewInfo();
            if (obj.isNull("d")) {
                return poundNewInfo;
            }
            // optJSONObject returns null when "d" is present but not an object; the next setter
            // then throws, and the caught exception leaves the empty bean as the result.
            obj = obj.optJSONObject("d");

            poundNewInfo.setPoundId(obj.optInt("a"));
            poundNewInfo.setAddrId(obj.optInt("c"));
            poundNewInfo.setPoundType(obj.optInt("d"));
            poundNewInfo.setPoundValue(Arith.div3(obj.optInt("f"), 1000.0));
            poundNewInfo.setUpdateTime(obj.optLong("h"));
            poundNewInfo.setCheckInAddress(obj.optString("k"));
            poundNewInfo.setLatlng(obj.isNull("j") ? "" : obj.optString("j"));
            poundNewInfo.setCheckTime(obj.optLong("h"));
            poundNewInfo.setPoundAddr(obj.optString("k"));
            poundNewInfo.setPoundTime(obj.optLong("h"));
            poundNewInfo.setPoundFileId(obj.optString("g"));
            if(!TextUtils.isEmpty(optString(obj, "j"))){
                poundNewInfo.setCheck(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return poundNewInfo;
    }

    /**
     * Returns an empty list when "d" is missing; a thrown exception keeps whatever entries were
     * added before it. Each entry uses the same keys as the pound points in parserDriverDetails,
     * minus the address, contact, plan time and coordinate fields.
     */
    public static List<PoundNewInfo> parsePoundList(String rps) {
        List<PoundNewInfo> poundNewInfos = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(rps);
            if (!obj.has("d")) {
                return poundNewInfos;
            }
            JSONArray array = obj.optJSONArray("d");
            for (int i = 0; i < array.length(); i++) {
                PoundNewInfo poundNewInfo = new PoundNewInfo();
                JSONObject jsonObject = array.optJSONObject(i);
                poundNewInfo.setPoundId(jsonObject.optInt("a"));
                poundNewInfo.setAddrId(jsonObject.optInt("c"));
                poundNewInfo.setPoundType(jsonObject.optInt("d"));
                poundNewInfo.setPoundValue(Arith.div3(jsonObject.optInt("f"), 1000.0));
                poundNewInfo.setPoundFileId(jsonObject.optString("g"));
                poundNewInfo.setUpdateTime(jsonObject.optLong("h"));
                poundNewInfo.setCheckInAddress(jsonObject.optString("k"));
                poundNewInfo.setLatlng(jsonObject.isNull("j") ? "" : jsonObject.optString("j"));
                poundNewInfo.setCheckTime(jsonObject.optLong("l"));
                if(!TextUtils.isEmpty(optString(jsonObject, "j"))){
                    poundNewInfo.setCheck(true);
                }
                poundNewInfos.add(poundNewInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return poundNewInfos;
    }

    /**
     * Each entry of "d" becomes a CarBillBean. The amount in "d" is passed with 100.0 to
     * Arith.div3, the same scale used for waybill costs, and "e" is stored as file list text
     * without being split.
     */
    public static List<CarBillBean> parserCarBillList(String bill) {
        List<CarBillBean> carBillBeans = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(bill);
            if (!obj.has("d")) {
                return carBillBeans;
            }
            JSONArray array = obj.optJSONArray("d");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                CarBillBean bean = new CarBillBean();
                bean.setCostId(jsonObject.optInt("a"));
                bean.setCostType(jsonObject.optInt("c"));
                bean.setRemarks(jsonObject.optString("j"));
                bean.setCostValue(Arith.div3(jsonObject.optInt("d"), 100.0));
                bean.setCreateTime(jsonObject.optLong("f"));
                bean.setFileLists(jsonObject.optString("e"));
                bean.setUpdateTime(jsonObject.optLong("g"));
                bean.setAddPerson(jsonObject.optString("h"));
                carBillBeans.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return carBillBeans;
    }

    /**
     * Builds a bean for every element of "d" but returns only the first; an empty array, a missing
     * "d" or any exception gives null.
     */
    public static DriverResultBean parserDriverResult(String rsp) {
        String param = rsp;
        try {
            JSONObject rsp1 = new JSONObject(param);
            if (!rsp1.has("d")) {
                return null;
            }
            JSONArray jsonArray = rsp1.optJSONArray("d");
            List<DriverResultBean> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                DriverResultBean bean = new DriverResultBean();
                bean.setWaybillId(jsonObject.optInt("a"));
                bean.setCarExamId(jsonObject.optInt("aa"));
                bean.setExamResult(jsonObject.optInt("ab"));
                bean.setCanOutCar(jsonObject.optInt("ad"));
                bean.setExamId(jsonObject.optInt("ag"));
                list.add(bean);
            }
            if (!ArrayUtils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns null when "d" is missing or not an object, or when anything throws, such as a
     * non-numeric duration. Otherwise the bean carries the files from "r" and the process steps
     * from "s", and either array may be absent.
     */
    public static EmergencyProcessBean parserEmergencyDetails(String rsp) {
        EmergencyProcessBean createCaseVO = new EmergencyProcessBean();

        try {
            JSONObject obj = new JSONObject(rsp);
            if (!obj.has("d")) {
                return null;
            }
            obj = obj.optJSONObject("d");
            if (obj == null) {
                return null;
            }
            createCaseVO.setType(obj.optInt("h"));
            createCaseVO.setCaseTime(obj.optLong("i"));
            createCaseVO.setAddress(obj.optString("m"));
            JSONArray jsonArray = obj.optJSONArray("r");
            // file type: 1 picture, 2 audio, otherwise video
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    CircleFile msgFile = new CircleFile();
                    msgFile.setRealFileId(jsonObject.optString("c"));
                    if (jsonObject.optInt("b") == 1) {
                        msgFile.setFileType(1);
                        createCaseVO.getPicList().add(msgFile);
                    } else if(jsonObject.optInt("b") == 2){
                        msgFile.setFileType(2);
                        // The duration is kept only when "e" is non-empty, and its text must parse
                        // as an int or the whole method returns null.
                        if(!TextUtils.isEmpty(jsonObject.optString("e"))){
                            msgFile.setDuration(Integer.parseInt(jsonObject.optString("e")));
                        }
                        createCaseVO.getMp3List().add(msgFile);
                    }else {
                        msgFile.setFileType(3);
                        createCaseVO.getPicList().add(msgFile);
                    }
                }
            }
            JSONArray jsonArray1 = obj.optJSONArray("s");
            // A missing "s" still returns the bean with its files, only without process steps.
            if(jsonArray1 == null) return createCaseVO;
            for(int i = 0;i<jsonArray1.length();i++) {
                JSONObject jsonObject1 = jsonArray1.optJSONObject(i);
                CaseProcessVO caseProcessVO = new CaseProcessVO();
                caseProcessVO.setMsg(jsonObject1.optString("c"));
                caseProcessVO.setCreateTime(jsonObject1.optLong("f"));
                createCaseVO.getProcessVOS().add(caseProcessVO);
            }
            return createCaseVO;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The JSON text comes from rspParam.getParam(). A missing, null or non-array "d" gives an
     * empty list, and an exception gives the entries parsed before it; the result is never null.
     */
    public static List<WaybillTimeLine> parserTimeLine(RspParam rspParam) {
        List<WaybillTimeLine> createCaseVOS = new ArrayList<>();

        try {
            JSONObject obj = new JSONObject(rspParam.getParam());
            if (obj.isNull("d")) {
                return createCaseVOS;
            }
            JSONArray array = obj.optJSONArray("d");
            if(array == null) return createCaseVOS;
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                WaybillTimeLine caseProcessVO = new WaybillTimeLine();
                caseProcessVO.setWayBillId(object.optInt("a"));
                caseProcessVO.setLines(object.optInt("c"));
                caseProcessVO.setLineResult(object.optString("d"));
                caseProcessVO.setHasTime(object.optLong("f"));
                caseProcessVO.setUpdateTime(object.optLong("g"));
                createCaseVOS.add(caseProcessVO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createCaseVOS;
    }

    /**
     * Returns null for an absent key or a JSON null, and the value as text otherwise, so a
     * TextUtils.isEmpty test treats both missing cases as empty. It writes a debug log line on
     * each call.
     */
    public static String optString(JSONObject jsonItem, String key) {
        if (jsonItem.isNull(key)) {
            Log.d(TAG, "DriverTruckBillDetail2: ");
            return null;
        }
        Log.d(TAG, "DriverTruckBillDetail4: ");
        return jsonItem.optString(key, null);
    }


}
