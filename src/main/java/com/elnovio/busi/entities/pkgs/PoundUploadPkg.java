/*
 * Builds JSON request strings for uploading pound records with picture ids and weighed amounts.
 * Amounts arrive as doubles, are multiplied by 1000 through Arith.mul and are cast to int before
 * being put. Empty picture ids and zero amounts are left out of the object. Both methods return
 * the JSON text, or null after logging a JSONException.
 */
package com.elnovio.busi.entities.pkgs;

import android.text.TextUtils;

import com.elnovio.baselib.utils.Arith;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PoundUploadPkg {
    public static final String TAG = PoundUploadPkg.class.getSimpleName();

    public static String poundUpload(String poundId, String poundPicId, double loadCount, String unloadPoundPicId, double unloadCount) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("a", poundId);
            if (!TextUtils.isEmpty(poundPicId)) {
                jsonObject.put("b", poundPicId);
            }
            if (loadCount != 0) {
                // The int cast drops any fraction left after scaling: a product of 12345.6 from
                // 12.3456 is sent as 12345, while an amount of 0 skips key c altogether.
                double res = Arith.mul(loadCount, 1000);
                YLog.d(TAG, "poundUpload loadCount :" + res);
                jsonObject.put("c", (int)res);
            }
            if (!TextUtils.isEmpty(unloadPoundPicId)) {
                jsonObject.put("d", unloadPoundPicId);
            }
            if (unloadCount != 0) {
                double res = Arith.mul(unloadCount, 1000);
                YLog.d(TAG, "poundUpload unloadCount :" + res);
                jsonObject.put("e", (int)res);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "poundUpload exception:" + e.toString());
        }
        return null;
    }

    public static String pkgPoundUpload (int poundId, String imgId, double poundCount, int examineTime) {
        YLog.d(TAG, "pkgPoundUpload poundId :" + poundId + "fileId :" + imgId + "loadCount :" + poundCount);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("a", poundId);
            if (!TextUtils.isEmpty(imgId)) {
                // Here the image id goes under c and the amount under b, the reverse of the
                // letters poundUpload uses.
                jsonObject.put("c", imgId);
            }
            if (poundCount != 0) {
                jsonObject.put("b", (int)Arith.mul(poundCount, 1000));
            }
            jsonObject.put("w", examineTime);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgPoundUpload exception:" + e.toString());
        }
        return null;
    }

}
