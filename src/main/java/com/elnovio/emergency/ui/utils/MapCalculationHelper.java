/*
 * Computes the great-circle distance in kilometres between two points on a sphere of radius
 * EARTH_RADIUS, using the haversine formula. Each point is given as longitude first, then
 * latitude, in degrees.
 */
package com.elnovio.emergency.ui.utils;

public class MapCalculationHelper {
    private static final double EARTH_RADIUS = 6378.137;

    /**
     * 根据两个位置的经纬度，来计算两地的距离（单位为千米）
     *
     * @return 距离 单位 千米，保留四位小数
     */
    public static double distance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double radLongitude1 = radian(longitude1);
        double radLatitude1 = radian(latitude1);
        double radLongitude2 = radian(longitude2);
        double radLatitude2 = radian(latitude2);
        double a = radLatitude1 - radLatitude2;
        double b = radLongitude1 - radLongitude2;
        // a and b are the latitude and longitude differences in radians. The result is the central
        // angle between the points, which is then scaled by the radius.
        double reckon = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLatitude1) * Math.cos(radLatitude2) * Math.pow(Math.sin(b / 2), 2)));
        reckon = reckon * EARTH_RADIUS;
        // Rounds to four decimals. For example, 12.345678 km becomes 123456.78, rounds to 123457,
        // and divides back to 12.3457.
        reckon = Math.round(reckon * 10000) / 10000.;
        return reckon;
    }

    /**
     * 转化为弧度(rad)
     */
    private static double radian(double degree) {
        return degree * Math.PI / (double) 180;
    }
}
