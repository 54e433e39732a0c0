/*
 * Holds two families of nested types. The Notify classes implement INotifyCallBack<UIData> with a
 * final notifyCallBack that ignores its argument and calls one no-argument abstract method, so a
 * push listener overrides only that method; ISaasService registers and unregisters most of them.
 * The rest are empty subclasses of INotifyCallBack.CommonAbsCallback that fix the result type (a
 * count, a bean or a list of beans) for ISaasService requests.
 */
package com.elnovio.busi.iservice;

import com.elnovio.busi.entities.bean.CarBillBean;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.bean.EmergencyBean;
import com.elnovio.busi.entities.bean.EmergencyProcessBean;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.entities.bean.UserExamLog;
import com.elnovio.busi.entities.bean.WaybillTimeLine;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.entities.local.TruckbillPoundBean;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;

public interface ISaasNotifyCallback {

    /**
     * notifyCallBack is final and only calls signinPush(). A null UIData is therefore harmless
     * here, like the other Notify classes.
     */
    abstract class SignInLoadPushNotify implements INotifyCallBack<UIData> {

        /**
         * Added through ISaasService.registSignInNotify and removed through unRegistSignInNotify.
         */
        abstract public void signinPush();

        @Override
        public final void notifyCallBack(UIData uiData) {
           signinPush();
        }
    }



    /**
     * Paired with registerExamSubmitNotify and unregisterExamSubmitNotify in ISaasService. It is
     * distinct from the CheckSubmitNotify that IExamService.registerExamSubmit takes.
     */
    abstract class ExamSubmitNotify implements INotifyCallBack<UIData> {

        abstract public void notifyExamSubmit();

        /**
         * Because this override is final, a subclass cannot read the pushed UIData; a listener
         * that needs data has to obtain it after notifyExamSubmit runs.
         */
        @Override
        public final void notifyCallBack(UIData uiData) {
           notifyExamSubmit();
        }
    }



    /**
     * Registered through ISaasService.registReportPoundNotify, whose name says report where this
     * class says upload.
     */
    abstract class UploadPoundNotify implements INotifyCallBack<UIData> {

        abstract public void notifyPoundUpload();

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyPoundUpload();
        }
    }

     /**
      * Added through ISaasService.registCheckPoundNotify and removed through
      * unRegistCheckPoundNotify.
      */
     abstract class CheckPoundNotify implements INotifyCallBack<UIData> {

        abstract public void notifyPoundCheck();

        @Override
        public final void notifyCallBack(UIData uiData) {
           notifyPoundCheck();
        }
    }

     /**
      * Added through ISaasService.registCreateCarBillNotify, even though the abstract method is
      * named notifyCarBillCheck.
      */
     abstract class CreateCarBillNotify implements INotifyCallBack<UIData> {

        abstract public void notifyCarBillCheck();

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyCarBillCheck();
        }
    }

     /**
      * MyNotify is the type that ISaasService.registDriverAccept and unRegistDriverAccept take.
      */
     abstract class MyNotify implements INotifyCallBack<UIData> {

        abstract public void notifyMy();

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyMy();
        }
    }



     abstract class DriverNewBillNotify implements INotifyCallBack<UIData> {

        abstract public void notifyDriverNewBill();

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyDriverNewBill();
        }
    }

     /**
      * 获取紧急事件个数
      */
     abstract class EmergencyNumCallBack extends INotifyCallBack.CommonAbsCallback<Integer> {

    }

    /**
     * 获取车主未读运单个数
     */
    abstract class WaybillUnreadNumCallBack extends INotifyCallBack.CommonAbsCallback<Integer> {

    }

    /**
     * 获取运单时间线
     */
    abstract class DriverBillListTimeLineCallback extends INotifyCallBack.CommonAbsCallback<List<WaybillTimeLine>> {

    }

    /**
     * 车主运单列表
     */
    abstract class DriverBillListCurrentCallback extends INotifyCallBack.CommonAbsCallback<List<DriverWayInfoBean>> {

    }


    /**
    * 车主运单详情
    */
    abstract class DriverBillDetailsCallback extends INotifyCallBack.CommonAbsCallback<DriverWayInfoBean> {

    }

    /**
     * 车主运单历史列表
     */
    abstract class DriverBillListHistoryCallback extends INotifyCallBack.CommonAbsCallback<List<DriverWayInfoBean>> {

    }


    /**
     * 车主运单完成列表
     */
    abstract class DriverBillListChargeCallback extends INotifyCallBack.CommonAbsCallback<List<DriverWayInfoBean>> {

    }

    /**
     * 是否已读车运单
     */
    abstract class TruckBillIsReadCallback extends INotifyCallBack.CommonAbsCallback<TruckbillPoundBean> {

    }

    /**
    * 磅单信息
    */
    abstract class TruckbillPoundInfoCallback extends INotifyCallBack.CommonAbsCallback<TruckbillPoundBean> {

    }


    /**
     * 考试记录列表
     */
    abstract class DriverUserExamLogCallback extends INotifyCallBack.CommonAbsCallback<List<UserExamLog>> {

    }

    /**
     * 司机检查记录
     */
    abstract class DriverUserCheckLogCallback extends INotifyCallBack.CommonAbsCallback<List<CarCheckLog>> {

    }

    /**
     * 紧急事件进度
     */
    abstract class EmergencyProcessCallback extends INotifyCallBack.CommonAbsCallback<EmergencyProcessBean> {

    }
    /**
     * 紧急事件列表
     */
    abstract class EmergencyListCallback extends INotifyCallBack.CommonAbsCallback<List<EmergencyBean>> {

    }

    /**
     * 考试结果信息
     */
    abstract class CarExamResultCallBack extends INotifyCallBack.CommonAbsCallback<DriverResultBean> {

    }

    /**
     * 车费运单列表
     */
    abstract class CarBillListCallback extends INotifyCallBack.CommonAbsCallback<List<CarBillBean>> {

    }

    /**
     * 车主磅单列表
     */
    abstract class PoundListCallback extends INotifyCallBack.CommonAbsCallback<List<PoundNewInfo>> {

    }



}
