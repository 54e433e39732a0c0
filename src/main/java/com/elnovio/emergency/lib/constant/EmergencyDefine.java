/*
 * Holds the emergency module's service id and its position-report command id, on top of the SDK
 * constants.
 */
package com.elnovio.emergency.lib.constant;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

public interface EmergencyDefine extends SdkDefine {

    byte SERVICE_ID = 0x34;

    byte OTH_CMD_POSI_REPORT = 0x10;
}
