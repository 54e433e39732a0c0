/*
 * Holds coordinate-system name strings for location code, plus a static float weight table.
 */
package com.elnovio.locationlib.service;

public class Utils {
    public static final String CoorType_BD09LL = "bd09ll"; // 百度坐标系
    public static final String CoorType_BD09MC = "bd09"; // 百度墨卡托坐标系
    public static final String CoorType_GCJ02 = "gcj02"; // 国测局坐标系（国家标准坐标）


    public static float[] EARTH_WEIGHT = new float[]{0.1F, 0.2F, 0.4F, 0.6F, 0.8F};

}
