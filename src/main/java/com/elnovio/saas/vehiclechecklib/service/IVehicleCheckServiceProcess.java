/*
 * Handler contract that VehicleCheckProcess calls with a response's RspParam, one method for each
 * command id it dispatches.
 */
package com.elnovio.saas.vehiclechecklib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

public interface IVehicleCheckServiceProcess {
    void handleVecheckEventList(RspParam rspParam);
    //安检历史列表
    void handleVecheckHistoryList(RspParam param);
}
