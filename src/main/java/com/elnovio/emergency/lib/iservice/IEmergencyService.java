/*
 * Public contract of the emergency service, adding location reporting to the base service;
 * EmergencyService implements it.
 */
package com.elnovio.emergency.lib.iservice;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

public interface IEmergencyService extends IBaseService, IEmergencyNotifyCallback {

    void reqReportLocation(long truckbillId, double latitude, double longitude, String address, INotifyCallBack.CommonCallback callback);
}
