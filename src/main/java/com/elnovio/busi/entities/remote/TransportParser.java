/*
 * Converts server values for transport use: checkTime normalizes timestamps to milliseconds, and
 * parseProductInfo reads two text fields of a nested JSON object into a ProductInfo.
 */
package com.elnovio.busi.entities.remote;

import com.elnovio.busi.entities.bean.ProductInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class TransportParser {

    private final static String TAG = TransportParser.class.getSimpleName();

    /**
     * Values below 10^10 are taken as seconds and converted to milliseconds.
     */
    public static Long checkTime(long time) {
        // For example, 5 becomes 5000 and 20000000000 is returned unchanged. Negative values also
        // fall below the bound and are multiplied.
        if (time < 10000000000L) {
            return time * 1000;
        }
        return time;
    }

    public static ProductInfo parseProductInfo(String params) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);
            // A missing d yields null instead of an exception, and optString gives empty strings
            // for an absent f or g.
            if (!jsonObject.has("d")) {
                return null;
            }
            JSONObject object = jsonObject.getJSONObject("d");
            ProductInfo productInfo = new ProductInfo();
            productInfo.setTransportNotice(object.optString("f"));
            productInfo.setEmergencyMeasures(object.optString("g"));
            return productInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }
}
