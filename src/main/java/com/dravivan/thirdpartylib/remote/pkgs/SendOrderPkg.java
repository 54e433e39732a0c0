/*
 * Builds the JSON request body for an order send, putting the client's product id under "p" and
 * the caller's custom content under "m", and returns it as a string.
 */
package com.dravivan.thirdpartylib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送订单请求包
 */
public class SendOrderPkg {
    public static final String TAG = SendOrderPkg.class.getSimpleName();
    private SendOrderPkg(){

    }


    public static String sendOrder(String customContent){
        String responseJson = null;
        try {

            JSONObject reqJson = new JSONObject();
            reqJson.put("p", YueyunClient.getInstance().getProductId());
            reqJson.put("m",customContent);

            responseJson = reqJson.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "sendOrder exception:" + e.toString());
        }

        // Null when building the JSON failed; the send methods in ThirdPartyService pass this
        // value on to commonSend without checking it.
        return responseJson;
    }
}
