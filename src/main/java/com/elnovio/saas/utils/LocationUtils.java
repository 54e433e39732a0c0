/*
 * Compares two map coordinates by exact double equality of latitude and longitude, with no
 * tolerance.
 */
package com.elnovio.saas.utils;

import com.baidu.mapapi.model.LatLng;

public class LocationUtils {
    public static  boolean isLatlngEqual(LatLng latlng1, LatLng latLng2){
        return latlng1.latitude==latLng2.latitude&&latlng1.longitude==latLng2.longitude;
    }
}
