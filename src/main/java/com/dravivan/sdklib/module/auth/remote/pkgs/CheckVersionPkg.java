/*
 * Builds the fixed JSON body for a version check: the product id plus three constant integers.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckVersionPkg {

    public static String createCheckVersion() {
        try{
            JSONObject request = new JSONObject();
            request.put("a", SdkManager.getInstance().getProductId()); // 产品ID
            // Integer.parseInt on these literals always gives 2, 4 and 2, and they are sent as
            // JSON numbers, not strings.
            request.put("b", Integer.parseInt("2"));
            request.put("c", Integer.parseInt("4"));
            request.put("d", Integer.parseInt("2"));
            return request.toString();
        }catch(JSONException e) {
            YLog.e(e);
        }

        return null;
    }
}
