/*
 * Holds the vehicle-check module's ids and fixed values.
 */
package com.elnovio.saas.vehiclechecklib.constant;

public interface VehicleCheckDefine {
    byte MID_VEHICLE_CHECK = 0x3C;

    /**
     * Shifting the module id into the top byte gives 0x3C000000.
     */
    int FUNC_ID_BASE = (MID_VEHICLE_CHECK << 24);    //车检

    int VEHICLE_CHECK_EVENT_LIST = 0x11;   //车检事件列表
    int VEHICLE_CHECK_RESULT_LIST = 0x6B;   //车检结果列表

    /**
     * Base plus 0x100 gives 0x3C000100.
     */
    int NOTIFY_ID_CHECK_SUBMIT = ((FUNC_ID_BASE + 0x100));  //车检提交成功通知

    byte CUSTOM_CID_CHECK_SUBMIT = 1;

    String PRODUCT_ID = "2025";
}
