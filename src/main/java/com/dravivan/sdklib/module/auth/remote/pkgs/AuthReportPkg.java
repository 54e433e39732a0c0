/*
 * Builds the JSON text for an auth report from the push token and a key read from the helper, or
 * returns null when there is no token yet.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.component.rmlib.RMLibHelper;
import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthReportPkg {

    public static final String TAG = AuthReportPkg.class.getSimpleName();

    public static String createAuthReport(){
        try{
            JSONObject jsonObject = new JSONObject();
            String token = YueyunPush.getYueyunPushInstance().getToken();
            // The token is checked before the helper is read, so an empty or null token skips the
            // report entirely and the caller must handle null.
            if (TextUtils.isEmpty(token)) {
                YLog.d(TAG, "createAuthReport: token is empty");
                return null;
            }
            int authReport = RMLibHelper.readYueyunPushKey();
            jsonObject.put("b", token);
            jsonObject.put("a", authReport);
            YLog.d(TAG, "jsonObject" + jsonObject.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }

        return null;
    }
}
