/*
 * Builds and parses the small JSON envelopes used for third-party messages. "e" carries a tag and
 * "d" the body, and the p2p form adds numeric ids. The create methods strip escaping so that a
 * body holding JSON text is embedded as raw JSON. The parse methods either return the values or
 * rewrite a RspParam in place. Every method is static synchronized on the class, so only one runs
 * at a time, and failures are logged and yield null or leave the RspParam as it was.
 */
package com.dravivan.sdklib.module.thpart.remote;

import android.text.TextUtils;

import com.dravivan.sdklib.module.thpart.entities.ThPartMessageEntry;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ThPartMessagePackage {

    private static final String TAG = ThPartMessagePackage.class.getSimpleName();

    /**
     * Example: body {"a":1} serialises as {"d":"{\"a\":1}"}. Dropping backslashes, then "{ and }"
     * quotes, gives {"d":{"a":1}}. Every backslash in any value is removed, not only escape ones.
     */
    private static String removeEscape(JSONObject obj) {
        return obj.toString().replace("\\", "").replace("\"{", "{").replace("}\"", "}");
    }

    public static synchronized String createP2p(int fromId, int to,
                                                String e, String d) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("f", fromId);
            obj.put("s", to);
            obj.put("e", e);
            obj.put("d", d);
            return removeEscape(obj);
        } catch (JSONException e1) {
            YLog.e(e1);
        }
        return null;
    }

    public static synchronized String createP2e(String e, String d) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("e", e);
            obj.put("d", d);
            return removeEscape(obj);
        } catch (JSONException e1) {
            YLog.e(e1);
        }
        return null;
    }

    public static synchronized String parseE2p(String param) {
        if (TextUtils.isEmpty(param)) {
            YLog.d(TAG, "parseE2p resp is null");
            return null;
        }

        try {
            JSONObject obj = new JSONObject(param);
            // optString returns an empty string when "d" is absent, not null.
            return obj.optString("d");
        } catch (Exception e) {
            YLog.e(e);
        }

        return null;
    }

    public static synchronized void parseE2p(RspParam rspParam) {
        if (rspParam == null) {
            YLog.d(TAG, "parseE2p rspParam is null");
            return;
        }

        try {
            JSONObject obj = new JSONObject(rspParam.getParam());
            // Overwrites the param with the inner body. If the parse fails, the param keeps its
            // original text.
            rspParam.setParam(obj.optString("d"));
        } catch (Exception e) {
            YLog.e(e);
        }
    }

    public static synchronized ThPartMessageEntry parseP2p(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.d(TAG, "parseP2p resp is null");
            return null;
        }

        try {
            ThPartMessageEntry entry = new ThPartMessageEntry();
            JSONObject obj = new JSONObject(resp);
            // optInt yields 0 for a missing or non-numeric id.
            entry.setFromId(obj.optInt("f"));
            entry.setToId(obj.optInt("t"));
            entry.setProductId(obj.optString("e"));
            entry.setBody(obj.optString("d"));
            return entry;
        } catch (Exception e) {
            YLog.e(e);
        }
        return null;
    }

    public static synchronized void parseP2p(RspParam rspParam) {
        if (rspParam == null) {
            YLog.d(TAG, "parseP2p rspParam is null");
            return;
        }
        try {
            JSONObject obj = new JSONObject(rspParam.getParam());
            // Moves "e" into the business tag and replaces the param with the "d" body, in that
            // order, on the same RspParam.
            rspParam.setBusinessTag(obj.optString("e"));
            rspParam.setParam(obj.optString("d"));
        } catch (Exception e) {
            YLog.e(e);
        }
    }

}
