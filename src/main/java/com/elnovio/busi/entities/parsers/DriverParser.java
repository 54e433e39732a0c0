/*
 * Turns JSON response strings into driver waybill, pound, cost, exam-result, emergency and
 * timeline beans. Every parser reads its payload from the top-level "d" key and maps single-letter
 * JSON keys onto bean setters. The methods share no state and can be called in any order. Each
 * method catches parse exceptions (JSONException, or any Exception in parserDriverBillDetail) and
 * returns null, an empty list or an empty bean depending on the method. The static optString
 * helper is used while reading pounds to tell a missing or JSON-null "j" apart from a present
 * value.
 */
package com.elnovio.busi.entities.parsers;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.utils.Arith;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.busi.entities.bean.CarBillBean;
import com.elnovio.busi.entities.bean.CaseProcessVO;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.bean.EmergencyProcessBean;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.entities.bean.WaybillTimeLine;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.entities.local.PoundBean;
import com.elnovio.busi.entities.local.TruckbillPoundBean;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverParser {

    /**
     * Log tag taken from DriverbillListParser, so log lines from this class carry that class's
     * name.
     */
    public static final String TAG = DriverbillListParser.class.getSimpleName();

    /**
     * Returns null for empty input, a missing "d", or any exception thrown while parsing, because
     * the catch takes every Exception. A null array element or an unparsable coordinate therefore
     * discards the whole result. An empty "d" array gives a bean with no pounds and no truckbill
     * id set.
     */
    public static TruckbillPoundBean parserDriverBillDetail(int waybillid,String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            TruckbillPoundBean tbBean = new TruckbillPoundBean();
            JSONObject json = new JSONObject(jsonStr);
            if (!json.has("d")) {
                return null;
            }
            JSONArray tkBillArray = json.getJSONArray("d");
            if (tkBillArray != null && tkBillArray.length() > 0) {
                tbBean.setTruckbillId(waybillid);
                for (int i = 0; i < tkBillArray.length(); i++) {
                    JSONObject tkbObj = tkBillArray.optJSONObject(i);
                    PoundBean pound = new PoundBean();
                    pound.setId(tkbObj.optInt("a"));
                    pound.setType(PoundBean.PoundType.valueOf(tkbObj.optInt("b")));
                    // The "d" field holds "longitude,latitude": "113.2,23.1" yields longitude
                    // 113.2 and latitude 23.1. A value with one or three parts, such as "113.2",
                    // leaves both coordinates unset.
                    String[] location = tkbObj.optString("d").split(",");
                    if (location != null && location.length == 2) {
                        pound.setLoadPlaceLongitude(Double.parseDouble(location[0]));
                        pound.setLoadPlaceLatitude(Double.parseDouble(location[1]));
                    }
                    pound.setTime(tkbObj.optLong("e"));
                    pound.setLoadCount(Arith.div3(tkbObj.optInt("f"), 1000.0));
                    pound.setFileId(tkbObj.optString("g"));
                    pound.setAddrDetail(tkbObj.optString("c"));
                    pound.setUnit(tkbObj.optInt("h"));
                    // Pounds of any type other than LOAD or UNLOAD are built but added to neither
                    // list.
                    if (pound.getType() == PoundBean.PoundType.LOAD) {
                        tbBean.getLoadBeans().add(pound);
                    } else if (pound.getType() == PoundBean.PoundType.UNLOAD) {
                        tbBean.getUnloadBeans().add(pound);
                    }
                    // Set after the add, which still reaches the stored bean because the list
                    // holds the same object reference.
                    pound.setCheckStatus(tkbObj.optInt("i"));
                }
            }
            return tbBean;
        } catch (Exception e) {
            YLog.e(TAG, "DriverTruckBillDetail exception:" + e.toString());
            return null;
        }
    }

    /**
     * Never returns null. Empty input or a missing "d" yields a fresh DriverWayInfoBean with
     * nothing set. A "d" that is not an object makes getJSONObject throw JSONException, which is
     * caught, and the same untouched bean is returned. Only JSONException is caught here.
     */
    public static DriverWayInfoBean parserDriverDetails(String jsonStr){
        DriverWayInfoBean frontBillInfo = new DriverWayInfoBean();
        if (TextUtils.isEmpty(jsonStr)) {
            return frontBillInfo ;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(!jsonObject.has("d")){
                return frontBillInfo;
            }
            JSONObject fleetBillInfo =jsonObject.getJSONObject("d");
            if(fleetBillInfo!=null){
                frontBillInfo.setFleetBillId(fleetBillInfo.optInt("a"));
                frontBillInfo.setFleetBillCode(fleetBillInfo.optString("b"));
                frontBillInfo.setDispatchTime(fleetBillInfo.optLong("c"));
                frontBillInfo.setLastUpdateTime(fleetBillInfo.optLong("d"));
                frontBillInfo.setTicketStatus(fleetBillInfo.optInt("e"));
                frontBillInfo.setProductName(fleetBillInfo.optString("f"));
                frontBillInfo.setDangersGoodsId(fleetBillInfo.optInt("q"));
                frontBillInfo.setCarId(fleetBillInfo.optInt("aa"));
                frontBillInfo.setCarNum(fleetBillInfo.optString("ab"));
                frontBillInfo.setGuaId(fleetBillInfo.optInt("ac"));
                frontBillInfo.setGuaNum(fleetBillInfo.optString("ad"));
                frontBillInfo.setEntId(fleetBillInfo.optInt("m"));
                frontBillInfo.setEcortName(fleetBillInfo.optString("aj"));
                frontBillInfo.setEscortPhone(fleetBillInfo.optString("ak"));
                frontBillInfo.setMsdsSid(fleetBillInfo.optInt("r"));
                // Pound entries under "n" use the same key mapping as DriverbillListParser,
                // including the "m", "o" and "p" name and contact fields that parsePoundList does
                // not read.
                JSONArray poundArray = fleetBillInfo.optJSONArray("n");
                List<PoundNewInfo> poundNewInfos = new ArrayList<>();
                if(poundArray!=null && poundArray.length()>0){
                    for(int i=0;i<poundArray.length();i++){
                        PoundNewInfo pound = new PoundNewInfo();
                        JSONObject poundObj = poundArray.optJSONObject(i);
                        pound.setPoundId(poundObj.optInt("a"));
                        pound.setAddrId(poundObj.optInt("c"));
                        pound.setPoundType(poundObj.optInt("d"));
                        pound.setPoundValue(Arith.div3(poundObj.optInt("f"),1000.0));
                        pound.setPoundFileId(poundObj.optString("g"));
                        pound.setUpdateTime(poundObj.optLong("h"));
                        pound.setCheckInAddress(poundObj.optString("k"));
                        // A present "j" is both stored as the coordinate text and marks the pound
                        // as checked: {"j":"113.2,23.1"} gives that string and check true. An
                        // absent or JSON-null "j" gives "" and leaves check false, and an empty
                        // "j" string also leaves check false.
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
                // The top-level "o" value goes to Arith.div3 with 100 as the second argument,
                // while "l" below uses 1000.0; DriverbillListParser uses the same arguments for
                // these keys.
                frontBillInfo.setCostValue(Arith.div3(fleetBillInfo.optInt("o"),(double) 100));
                frontBillInfo.setPoundNewInfos(poundNewInfos);//装卸货点
                frontBillInfo.setLoadAddr(fleetBillInfo.optString("g"));
                frontBillInfo.setUnloadAddr(fleetBillInfo.optString("h"));
                frontBillInfo.setDeadlineOfLoading(fleetBillInfo.optLong("i"));//装卸货时间
                frontBillInfo.setRemarks(fleetBillInfo.optString("j"));
                frontBillInfo.setCostStatus(fleetBillInfo.optString("k"));
                frontBillInfo.setAllocationNum(Arith.div3(fleetBillInfo.optInt("l"),1000.0));
                return frontBillInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return frontBillInfo;
    }

    /**
     * Parses a bare list of pounds under "d" into PoundNewInfo objects, reading fewer keys than
     * the nested lists elsewhere (no "m", "o" or "p"). Text that fails to parse as a JSON object
     * raises a JSONException, which is caught, and the empty list is returned. The same empty list
     * comes back when "d" is absent.
     */
    public static List<PoundNewInfo> parsePoundList(String jsonStr) {
        List<PoundNewInfo> poundNewInfos = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(!jsonObject.has("d")){
                return poundNewInfos;
            }
            JSONArray poundArray =jsonObject.optJSONArray("d");
            for(int i=0;i<poundArray.length();i++){
                PoundNewInfo pound = new PoundNewInfo();
                JSONObject poundObj = poundArray.optJSONObject(i);
                pound.setPoundId(poundObj.optInt("a"));
                pound.setAddrId(poundObj.optInt("c"));
                pound.setPoundType(poundObj.optInt("d"));
                pound.setPoundValue(Arith.div3(poundObj.optInt("f"),1000.0));
                pound.setPoundFileId(poundObj.optString("g"));
                pound.setUpdateTime(poundObj.optLong("h"));
                pound.setCheckInAddress(poundObj.optString("k"));
                pound.setLatlng(poundObj.isNull("j") ? "" : poundObj.optString("j"));
                pound.setCheckTime(poundObj.optLong("l"));
                if(!TextUtils.isEmpty(optString(poundObj, "j"))){
                    pound.setCheck(true);
                }
                poundNewInfos.add(pound);
            }
            return poundNewInfos;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return poundNewInfos;
    }

    /**
     * 车辆账单
     * @param str
     * @return
     */
    public static List<CarBillBean> parserCarBillList(String str){
        // Each element of "d" becomes one CarBillBean, with the cost in "d" passed to Arith.div3
        // with 100. A missing "d" or unparsable text returns an empty list.
        List<CarBillBean> carBills = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            if(!jsonObject.has("d")){
                return carBills;
            }
            JSONArray array = jsonObject.optJSONArray("d");
            for(int i=0;i<array.length();i++){
                JSONObject carBillObj = array.optJSONObject(i);
                CarBillBean bean = new CarBillBean();
                bean.setCostId(carBillObj.optInt("a"));
                bean.setCostType(carBillObj.optInt("c"));
                bean.setCostValue(Arith.div3(carBillObj.optInt("d"),(double) 100));
                bean.setCreateTime(carBillObj.optLong("f"));
                bean.setFileLists(carBillObj.optString("e")); //非数组
                bean.setUpdateTime(carBillObj.optLong("g"));
                bean.setAddPerson(carBillObj.optString("h"));

                carBills.add(bean);
            }
            return carBills;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return carBills;
    }

    /**
     * 司机答题结果
     * @param str
     * @return
     */
    public static DriverResultBean parserDriverResult(String str){
        // Builds a bean for every element of "d" but returns only the first. For three elements,
        // three beans are built and the one from index 0 is returned. A missing "d", an empty
        // array or a JSONException gives null.
        DriverResultBean resultBean =null;
        try {
            JSONObject jsonObj = new JSONObject(str);
            if (jsonObj.has("d")) {
                JSONArray array = jsonObj.optJSONArray("d");
                List<DriverResultBean> resultBeans =new ArrayList<>();
                for(int i=0;i<array.length();i++){
                    JSONObject object  = array.optJSONObject(i);
                    DriverResultBean bean = new DriverResultBean();
                    bean.setWaybillId(object.optInt("a"));
                    bean.setCarExamId(object.optInt("aa"));
                    bean.setExamResult(object.optInt("ab"));
                    bean.setCanOutCar(object.optInt("ad"));
                    bean.setExamId(object.optInt("ag"));
                    resultBeans.add(bean);
                }
                if(!ArrayUtils.isEmpty(resultBeans)){
                    resultBean = resultBeans.get(0);
                    return resultBean;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultBean;
    }

    /**
     * 应急详情
     * @param str
     * @return
     */
    public static EmergencyProcessBean parserEmergencyDetails(String str){
        // Returns null when "d" is absent, when it is not a JSON object, or when the text fails to
        // parse. Otherwise returns a bean with the basic fields, attachments from "r" and progress
        // entries from "s".
        EmergencyProcessBean processBean =null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            if(jsonObject.has("d")){
                 processBean = new EmergencyProcessBean();
                 JSONObject object = jsonObject.optJSONObject("d");
                 if(object == null){
                     return null;
                 }
                //基本
                processBean.setType(object.optInt("h"));
                processBean.setCaseTime(object.optLong("i"));
                processBean.setAddress(object.optString("m"));
                //附件列表
                JSONArray fileArray = object.optJSONArray("r");
                if(fileArray!=null){
                    for(int j=0;j<fileArray.length();j++){
                        JSONObject fObj = fileArray.optJSONObject(j);
                        CircleFile circleFile = new CircleFile();
                        circleFile.setRealFileId(fObj.optString("c"));
                        // The attachment kind comes from "b": 1 is stored as type 1 in the picture
                        // list, 2 as type 2 in the audio list. Any other value, for example 0 or
                        // 5, is stored as type 3 in the picture list.
                        if(fObj.optInt("b") == 1){//图片
                            circleFile.setFileType(1);
                            processBean.getPicList().add(circleFile);
                        }else if(fObj.optInt("b") == 2){//音频
                            circleFile.setFileType(2);
                            if(!TextUtils.isEmpty(fObj.optString("e"))){
                                // A non-numeric "e" makes Integer.parseInt throw
                                // NumberFormatException, which is not a JSONException and so is
                                // not caught by this method.
                                circleFile.setDuration(Integer.parseInt(fObj.optString("e")));
                            }
                            processBean.getMp3List().add(circleFile);
                        }else{
                             circleFile.setFileType(3);
                            processBean.getPicList().add(circleFile);
                        }
                    }
                }
               //进度列表
               JSONArray processArray= object.optJSONArray("s");
               if(processArray!=null){
                   for(int j=0;j<processArray.length();j++){
                       JSONObject pObj = processArray.optJSONObject(j);
                       CaseProcessVO vo =new CaseProcessVO();
                       vo.setMsg(pObj.optString("c"));
                       vo.setCreateTime(pObj.optLong("f"));
                       processBean.getProcessVOS().add(vo);
                   }
               }
                return processBean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return processBean;
    }
    /**
     * 司机时间线
     * @param
     * @return
     */
    public static List<WaybillTimeLine> parserTimeLine(RspParam rspParam){
        // Reads the JSON carried by rspParam.getParam(). isNull covers both an absent and a
        // JSON-null "d", and optJSONArray returns null for a "d" that is not an array. Each of
        // these cases gives an empty list, as a JSONException does.
        List<WaybillTimeLine> timeLines = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(rspParam.getParam());
            if(json.isNull("d")){
                return timeLines;
            }
            JSONArray jsonArray = json.optJSONArray("d");
            if(jsonArray==null){
                return timeLines;
            }
            for(int i=0;i<jsonArray.length();i++){
                JSONObject timeObj = jsonArray.optJSONObject(i);
                WaybillTimeLine timeLine = new WaybillTimeLine();
                timeLine.setWayBillId(timeObj.optInt("a"));
                timeLine.setLines(timeObj.optInt("c"));
                timeLine.setLineResult(timeObj.optString("d"));
                timeLine.setHasTime(timeObj.optLong("f"));
                timeLine.setUpdateTime(timeObj.optLong("g"));

                timeLines.add(timeLine);
            }
            return timeLines;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return timeLines;
    }

    /**
     * Returns null when the key is absent or holds JSON null. Otherwise returns the value as text
     * via optString with a null fallback, so callers can test presence with TextUtils.isEmpty.
     * Each call writes one debug log line.
     */
    public static String optString(JSONObject jsonObject, String key) {
        if(jsonObject.isNull(key)) {
            Log.d(TAG, "DriverTruckBillDetail2: ");
            return null;
        }
        Log.d(TAG, "DriverTruckBillDetail4: ");
        return jsonObject.optString(key, null);
    }
}
