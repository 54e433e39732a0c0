/*
 * Two builders for pound-related queries; each sends one id plus w. If JSONObject rejects a value,
 * they log through YLog and return null. The private constructor keeps other classes from creating
 * instances.
 */
package com.elnovio.busi.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PoundInfoListPkg {

    public static final String TAG = PoundInfoListPkg.class.getSimpleName();

    private PoundInfoListPkg(){};
    /**
     * The company id goes under d.
     */
    public static String pkgWaybillsInfoList(int companyId, int w) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("d", companyId);
            jsonObject.put("w",w);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgWaybillsInfoList exception:" + e.toString());
        }
        return null;
    }

    /**
     * The task id goes under a; that key is the only difference in shape from the waybill builder.
     */
    public static String pkgPoundInfoList(int taskId, int w) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", taskId);
            jsonObject.put("w",w);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "pkgPoundInfoList exception:" + e.toString());
        }
        return null;
    }
}
