/*
 * Turns JSON response strings into exam, meeting and daily-status objects, each static method
 * parsing one payload independently with no shared state. Most methods read a top-level "d" entry,
 * as an array for the two exam-list methods and as an object for the result, status and id
 * methods. Missing fields fall back to org.json defaults (0 or an empty string). In the list,
 * result and status methods, empty input, a missing "d" or a parse error yields null, while the
 * exam-id method returns -1 instead.
 */
package com.elnovio.busi.remote.parsers;

import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.busi.entities.EveryDayStatus;
import com.elnovio.busi.entities.ExamListBean;
import com.elnovio.busi.entities.ExamResult;
import com.elnovio.busi.local.MeetingInfo;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamParser {
    private final static String TAG = "ZoomParser";

    /**
     * Takes the comment id from key "m" and the moment id from "f", where absent keys give empty
     * strings rather than null. The class lock makes concurrent calls run one at a time, and null
     * is returned only when parsing throws.
     */
    public static synchronized Pair<String, String> parseDelCommentPush(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String commentId = jsonObject.optString("m");
            String momentId = jsonObject.optString("f");

            return new Pair<>(commentId, momentId);
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }
        return null;
    }


    /**
     * Always returns a MeetingInfo, never null: if the text fails to parse, no setter has run, so
     * the object holds MeetingInfo's own defaults. A missing "k" gives meeting type 0.
     */
    public static MeetingInfo parseMeetingInfo(String data) {
        YLog.d(TAG, "parseMeetingInfo: ");
        MeetingInfo meetInfo = new MeetingInfo();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String meetingNumber = jsonObject.optString("a");
            String meetingPsw = jsonObject.optString("b");
            int meetingType = jsonObject.optInt("k");
            meetInfo.setMeetingNum(meetingNumber);
            meetInfo.setMeetingPsw(meetingPsw);
            meetInfo.setMeetingType(meetingType);
        } catch (Exception e) {
            YLog.e(e);
        }
        return meetInfo;
    }

    /**
     * Start and end times come from "b" and "c" and the pass flag from "g". Null means empty
     * input, no "d" key or a parse failure, while an empty "d" array gives an empty list, so
     * callers can tell no data from no entries.
     */
    public static List<ExamListBean> examlistDetail(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            List<ExamListBean> list = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(data);
            if (!jsonObject.has("d")) {
                return null;
            }
            JSONArray objArr = jsonObject.getJSONArray("d");
            if (objArr == null) {
                return list;
            }

            int len = objArr.length();
            if (len <= 0) {
                return list;
            }
            for (int i = 0; i < len; i++) {
                // A non-object element gives null here, so the next line throws and the catch
                // returns null for the whole list instead of skipping that element.
                JSONObject module = objArr.optJSONObject(i);
                ExamListBean paperBean = new ExamListBean();
                paperBean.setStartTime(module.optLong("b"));
                paperBean.setEndTime(module.optLong("c"));
                paperBean.setScort(module.optInt("d"));
                // Pass is true only for exactly 1; for example 0 or 2 both give false.
                paperBean.setPass(module.optInt("g") == 1);
                list.add(paperBean);
            }
            return list;

        } catch (Exception e) {
            YLog.e(TAG, "examlist exception:" + e.toString());
            return null;
        }
    }

    /**
     * A non-null result only means "d" held a JSON object; none of the returned ExamResult's
     * fields are taken from the payload.
     */
    public static ExamResult examResult(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (!jsonObject.has("d")) {
                return null;
            }
            // fails with an exception when "d" is not an object
            jsonObject.getJSONObject("d");
            return new ExamResult();
        } catch (Exception e) {
            YLog.e(TAG, "examResult exception:" + e.toString());
            return null;
        }
    }

    public static EveryDayStatus checkDayAnswer(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (!jsonObject.has("d")) {
                return null;
            }
            // getJSONObject throws if "d" is not an object, which lands in the catch and returns
            // null; missing "a", "b" or "c" each give status 0.
            JSONObject object = jsonObject.getJSONObject("d");
            EveryDayStatus everyDayStatus = new EveryDayStatus();
            everyDayStatus.setDriverOutStatus(object.optInt("a"));
            everyDayStatus.setExamStatus(object.optInt("b"));
            everyDayStatus.setCheckStatus(object.optInt("c"));
            return everyDayStatus;
        } catch (Exception e) {
            YLog.e(TAG, "checkDayAnswer exception:" + e.toString());
            return null;
        }
    }

    /**
     * 开始答题后 解析答题的唯一标示
     */
    public static Integer examIdPaser(String data) {
        // Returns -1 when "d" is absent or the text is malformed, but 0 when "d" exists without an
        // "a" value. Only JSONException is caught here.
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (!jsonObject.has("d")) {
                return -1;
            }
            JSONObject object = jsonObject.getJSONObject("d");
            return object.optInt("a");
        } catch (JSONException e) {
            YLog.e(TAG, "examIdPaser error" + e);
            return -1;
        }
    }

    /**
     * Same null and empty-list rules as examlistDetail, but each element carries more fields and
     * reads its times from "e" and "f" and the pass flag from "j".
     */
    public static List<ExamListBean> examlist(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            List<ExamListBean> list = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(data);
            if (!jsonObject.has("d")) {
                return null;
            }
            JSONArray objArr = jsonObject.getJSONArray("d");
            if (objArr == null) {
                return list;
            }
            int len = objArr.length();
            if (len <= 0) {
                return list;
            }
            for (int i = 0; i < len; i++) {
                JSONObject module = objArr.optJSONObject(i);
                ExamListBean listBean = new ExamListBean();
                listBean.setExamId(module.optInt("l"));
                listBean.setExamName(module.optString("m"));
                listBean.setPaperType(module.optInt("n"));
                listBean.setStartTime(module.optLong("e"));
                listBean.setEndTime(module.optLong("f"));
                listBean.setScort(module.optInt("d"));
                listBean.setPass(module.optInt("j") == 1);
                list.add(listBean);
            }
            return list;

        } catch (Exception e) {
            YLog.e(TAG, "examlist exception:" + e.toString());
            return null;
        }
    }
}
