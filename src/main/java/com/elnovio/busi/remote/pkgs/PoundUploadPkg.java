/*
 * Builds pound upload payloads, scaling decimal quantities by 1000 through Arith.mul and
 * truncating the result with an int cast. Zero quantities and empty strings are left out, so only
 * supplied fields reach the payload. Both builders log and return null on JSONException.
 */
package com.elnovio.busi.remote.pkgs;

import android.text.TextUtils;

import com.elnovio.busi.utils.Arith;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PoundUploadPkg {

    public static final String TAG = PoundUploadPkg.class.getSimpleName();

    public static String poundUpload(String appId, String data, double abstCount, String uri,
                                     double deficitCount) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", appId);
            if (!TextUtils.isEmpty(data)) {
                jsonObject.put("b", data);
            }
            // A zero count leaves out c. Otherwise, for example, 12.3456 becomes 12345.6 after
            // Arith.mul and 12345 after the cast, so anything below a thousandth is dropped and
            // negatives truncate toward zero.
            if (abstCount != 0) {
                double count = Arith.mul(abstCount, 1000.0);
                YLog.d(TAG, "poundUpload loadCount :" + count);
                jsonObject.put("c", (int) count);
            }
            if (!TextUtils.isEmpty(uri)) {
                jsonObject.put("d", uri);
            }
            // Uses the same scaling and truncation as c, but under e.
            if (deficitCount != 0) {
                double count = Arith.mul(deficitCount, 1000.0);
                YLog.d(TAG, "poundUpload unloadCount :" + count);
                jsonObject.put("e", (int) count);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "poundUpload exception:" + e.toString());
        }
        return null;
    }

    /**
     * Logs the inputs before building. taskId always goes under a and w always under w; every
     * other field is optional.
     */
    public static String pkgPoundUpload(int taskId, String fileId, double loadValue,
                                        String remark, String unloadPicIds, int w) {
        YLog.d(TAG, "pkgPoundUpload poundId :" + taskId + "fileId :" + fileId + "loadCount :" + loadValue);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", taskId);
            if (!TextUtils.isEmpty(fileId)) {
                jsonObject.put("c", fileId);
            }
            // Here the scaled load value goes under b and the file id under c, the reverse of the
            // key layout in poundUpload.
            if (loadValue != 0) {
                int count = (int) Arith.mul(loadValue, 1000.0);
                jsonObject.put("b", count);
            }
            if (!TextUtils.isEmpty(remark)) {
                jsonObject.put("d", remark);
            }
            if (!TextUtils.isEmpty(unloadPicIds)) {
                jsonObject.put("e", unloadPicIds);
            }
            jsonObject.put("w", w);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgPoundUpload exception:" + e.toString());
        }
        return null;
    }
}
