/*
 * Declares truck, pound, logbook, license, waybill, capacity, weather and task-event requests. It
 * extends ISaas2NotifyCallback, so the typed callbacks are inherited member types. Every method
 * returns void and takes its callback last.
 */
package com.elnovio.busi.iservice;

import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.List;

public interface ISaas2Service extends IBaseService, ISaas2NotifyCallback {

   void reqTruckList(String plateNo, int pageSize,TruckListCallback callback);

   void reqTruckGuaList(String plateNo, int pageSize,TruckListCallback callback);

   /**
    * Longitude and latitude are adjacent doubles, so swapping them still compiles. Keep longitude
    * first, as ISaasService.reqNewLocationReport does.
    */
   void reqCarout(int poundId, double longitude, double latitude, String address, int type, List<CircleFile> list, long time, INotifyCallBack.CommonCallback callback);

   void getPoundInfo(int truckId,PoundPoundInfoCallback callback);

   void reqSearchTruckNum(INotifyCallBack.CommonCallback callback);

   void getWorkMessage(String searchTxt, int type, MessageInfoCallback callback);

   void  getLogbooks(long userId,LogbookInfoCallback callback);

   void  getLogBookDetails(long courseId, int submitStatus,LogbookDetailsInfoCallback callback);

   /**
    * time is a boxed Long, so a caller can pass null, unlike the primitive long time taken by
    * reqCarout and getCarOut.
    */
   void reqModifyLicense(int type, Long time, String licenseNumber, List<CircleFile> list, INotifyCallBack.CommonCallback callback);

   void performWaybill(int waybillId,INotifyCallBack.CommonCallback callback);

   void reqCompanyUserInfo2All(ITransportNotifyCallback.CompanyUserInfoCallback callback);

   void reqEvaluate(int waybillId, SafetyEvaluationCallBack callback);

   /**
    * waybillId is a boxed Integer here, while performWaybill and reqEvaluate take a primitive int.
    */
   void reqMyCertificates(Integer waybillId, int flag, CertificatesCallBack callback);

   void getCarOut(int poundId, long time, CarOutInfoCallback callback);

   void getCheckInfo(int poundId, PoundCheckInfoCallback callback);

   /**运力信息列表**/
   void  getTransportCapacityList(int carId, TransportCapacityCallBack callback);

   /**车辆运力具体详情**/
   void  getCarTransportCapacityDetails(int id, CarTransportCapacityCallBack callback);

   /**挂车运力具体详情**/
   void  getGuaTransportCapacityDetails(int id, GuaTransportCapacityCallBack callback);

   void  getWeather(String postalCode, WeatherCallBack callBack);

   /**
    * driverId is long here. The other ids in this interface are int or Integer, apart from the
    * long userId and courseId of the logbook methods.
    */
   void     getTaskToday(long driverId, TaskDayCallBack callBack);

   void  getTaskEventList(int taskId, TaskEventCallBack callBack);

   /** 读事件**/
   void  readTaskEvent(int taskId, String preId, String currId, INotifyCallBack.CommonCallback commonCallback);
}
