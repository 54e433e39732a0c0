/*
 * Static helpers that turn JSON response strings into entities: a string pair from a
 * delete-comment push, meeting details, exam score lists, an exam result, daily status and an exam
 * id. Most read their payload under key "d" and take fields by single-letter keys with opt
 * getters, so absent fields become 0, 0L or an empty string rather than errors. Failures are
 * logged through YLog and reported as null, or as -1 for the exam id. parseMeetingInfo instead
 * returns a possibly partly filled object.
 */
package com.elnovio.examlib.remote.parsers;

import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.examlib.entities.EveryDayStatus;
import com.elnovio.examlib.entities.ExamResult;
import com.elnovio.examlib.local.MeetingInfo;
import com.elnovio.translib.business.modules.demo.entities.local.ExamListBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamParser {

    private static final String TAG = "ZoomParser";

    /**
     * Returns a pair of the "m" and "f" strings, and a missing key gives an empty string. Any
     * exception while parsing, such as malformed JSON, is logged and leaves the result null.
     */
    public static synchronized Pair<String,String> parseDelCommentPush(String contentStr) {
        Pair<String,String> pair = null;
        try {
            JSONObject jsonObject = new JSONObject(contentStr);
            String mid = jsonObject.optString("m");
            String cid = jsonObject.optString("f");
            pair =  new Pair<>(mid,cid);
        } catch (Exception ex) {
            ex.printStackTrace();
            YLog.e(ex);
        }
        return pair;
    }

    /**
     * Always returns a MeetingInfo, never null. If parsing throws partway, fields set before the
     * exception remain and the rest keep their defaults.
     */
    public static MeetingInfo parseMeetingInfo(String content){
        YLog.d(TAG,"parseMeetingInfo: ");
        MeetingInfo mi = new MeetingInfo();
        try {
            JSONObject jsonObject = new JSONObject(content);
            mi.setMeetingNum(jsonObject.optString("a"));
            mi.setMeetingPsw(jsonObject.optString("b"));
            mi.setMeetingType(jsonObject.optInt("k"));
        }catch (Exception e){
            YLog.e(e);
        }
        return mi;
    }


    /**
     * 获取考试得分详情
     * @param content
     * @return
     */
    public static List<ExamListBean> examlistDetail(String content){
        // Returns null for empty input, for a missing "d" key, or when "d" is not an array,
        // because getJSONArray then throws into the catch. An empty "d" array gives an empty list.
        // Each element maps "b" and "c" to start and end time and "d" to the score.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            List<ExamListBean> examListBeans = new ArrayList<>();
            JSONObject examObject = new JSONObject(content);
            if (!examObject.has("d")){
                return null;
            } else {
                JSONArray examJArray = examObject.getJSONArray("d");
                if (null != examJArray && examJArray.length() >0) {
                    for (int i = 0; i< examJArray.length(); i++) {
                        // A non-object element makes optJSONObject return null, so the next opt
                        // call throws and the catch turns the whole result into null.
                        JSONObject dataObject = examJArray.optJSONObject(i);
                        ExamListBean examListBean = new ExamListBean();
                        examListBean.setStartTime(dataObject.optLong("b"));
                        examListBean.setEndTime(dataObject.optLong("c"));
                        examListBean.setScort(dataObject.optInt("d"));
                        // Only a "g" value of exactly 1 marks a pass; 0, 2 or a missing key give
                        // false.
                        boolean isPass = dataObject.optInt("g") == 1 ? true : false;
                        examListBean.setPass(isPass);
                        examListBeans.add(examListBean);
                    }
                }
                return examListBeans;
            }
        }catch (Exception e){
            YLog.e(TAG,"examlist exception:" + e.toString());
            return null;
        }
    }
    /**
     * Returns a newly constructed ExamResult once "d" exists and is a JSON object. Empty input, a
     * missing "d" or a non-object "d" give null.
     */
    public static ExamResult examResult(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            JSONObject examObject = new JSONObject(content);
            if (!examObject.has("d")){
                return null;
            } else {
                // fails into the catch when "d" is not an object
                examObject.getJSONObject("d");
                ExamResult result = new ExamResult();
                return result;
            }
        }catch (Exception e){
            YLog.e(TAG,"examResult exception:" + e.toString());
            return null;
        }
    }

    /**
     * Copies "a", "b" and "c" of the "d" object into driver-out, exam and check status, with 0 for
     * any missing key. Empty input, a missing "d" or a parse error give null.
     */
    public static EveryDayStatus checkDayAnswer(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            JSONObject examObject = new JSONObject(content);
            if (!examObject.has("d")){
                return null;
            } else {
                JSONObject examJObject = examObject.getJSONObject("d");
                EveryDayStatus status = new EveryDayStatus();
                status.setDriverOutStatus(examJObject.optInt("a"));
                status.setExamStatus(examJObject.optInt("b"));
                status.setCheckStatus(examJObject.optInt("c"));
                return status;
            }
        }catch (Exception e){
            YLog.e(TAG,"checkDayAnswer exception:" + e.toString());
            return null;
        }
    }
    /** 获得考试ID*/
    public static Integer examIdPaser(String content) {
        // Has no empty-input check. Malformed JSON, a missing "d" or a non-object "d" all end in
        // -1. A valid "d" without "a" returns 0, so callers cannot treat 0 as a found id.
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (!jsonObject.has("d")){
                return -1;
            } else {
                JSONObject eObject = jsonObject.getJSONObject("d");
                return eObject.optInt("a");
            }
        }catch (JSONException e) {
            YLog.e(TAG,"examIdPaser error" + e);
            return -1;
        }
    }
    /**
     * Same flow as examlistDetail but with different keys: "l" id, "m" name, "n" paper type, "e"
     * and "f" times, "d" score, and "j" equal to 1 for a pass. Its catch only logs and falls
     * through to the final return null.
     */
    public static List<ExamListBean> examlist(String content){
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            List<ExamListBean> examListBeans = new ArrayList<>();
            JSONObject examObject = new JSONObject(content);
            if (!examObject.has("d")){
                return null;
            } else {
                JSONArray examJArray = examObject.getJSONArray("d");
                if (null != examJArray && examJArray.length() >0) {
                    for (int i = 0; i< examJArray.length(); i++) {
                        JSONObject dataObject = examJArray.optJSONObject(i);
                        ExamListBean examListBean = new ExamListBean();
                        examListBean.setExamId(dataObject.optInt("l"));
                        examListBean.setExamName(dataObject.optString("m"));
                        examListBean.setPaperType(dataObject.optInt("n"));
                        examListBean.setStartTime(dataObject.optLong("e"));
                        examListBean.setEndTime(dataObject.optLong("f"));
                        examListBean.setScort(dataObject.optInt("d"));
                        boolean isPass = dataObject.optInt("j") == 1 ? true : false;
                        examListBean.setPass(isPass);
                        examListBeans.add(examListBean);
                    }
                }
                return examListBeans;
            }
        }catch (Exception e){
            YLog.e(TAG,"examlist exception:" + e.toString());
        }
        return null;
    }
}
