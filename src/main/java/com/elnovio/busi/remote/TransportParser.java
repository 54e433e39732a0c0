/*
 * Converts server JSON into beans and normalises timestamps to milliseconds.
 */
package com.elnovio.busi.remote;

import com.elnovio.busi.entities.bean.ProductInfo;

import org.json.JSONObject;

public class TransportParser {
    private static final String TAG = TransportParser.class.getSimpleName();

    public static ProductInfo parseProductInfo(String response){
        try {
            JSONObject zhObject = new JSONObject(response);
            // A response without "d" returns null; malformed JSON also returns null, through the
            // catch below.
            if (!zhObject.has("d")) {
                return null;
            }
            // If "d" is not an object, d is null, and the resulting exception is caught, so the
            // method again returns null.
            JSONObject d = zhObject.optJSONObject("d");
            ProductInfo productInfo = new ProductInfo();
            productInfo.setTransportNotice(d.optString("f"));
            productInfo.setEmergencyMeasures(d.optString("g"));

            return productInfo;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    // Timestamps below this value are in seconds and are converted to milliseconds
    public static Long checkTime(long time){
        // For example, 1700000000 is below the limit and becomes 1700000000000, while a value
        // already in milliseconds is returned unchanged.
        if (time < 10000000000L){
            return time * 1000;
        }
        return time;
    }

}
