/*
 * Reports location as on when either the GPS provider or the network provider is enabled.
 */
package com.elnovio.saas.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 判断GPS是否打开
 */
public class GPSUtils {
    /**
     * The context must be non-null, since its location service is used without a check.
     */
    public static boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGpsProvider || isNetWorkProvider) {
            return true;
        }
        return false;
    }
}
