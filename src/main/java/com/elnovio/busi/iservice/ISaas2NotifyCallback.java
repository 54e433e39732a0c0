/*
 * Fixes the payload type for each result callback used by ISaas2Service: every nested class is an
 * empty abstract subclass of INotifyCallBack.CommonAbsCallback, bound to one bean or to a list of
 * beans. Classes nested in an interface are implicitly public and static, so callers can subclass
 * them anonymously without an enclosing instance. ISaas2Service extends this interface and names
 * them by simple name.
 */
package com.elnovio.busi.iservice;

import com.elnovio.busi.entities.bean.CarOutInfo;
import com.elnovio.busi.entities.bean.CarTransportCapacityDetails;
import com.elnovio.busi.entities.bean.CertificatesBean;
import com.elnovio.busi.entities.bean.CheckInfo;
import com.elnovio.busi.entities.bean.GuaTransportCapacityDetails;
import com.elnovio.busi.entities.bean.LogbookBean;
import com.elnovio.busi.entities.bean.LogbookDetailsBean;
import com.elnovio.busi.entities.bean.MessageListBeanNew;
import com.elnovio.busi.entities.bean.OrderDetailsEvaluate;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.entities.bean.TaskDayBean;
import com.elnovio.busi.entities.bean.TaskEventBean;
import com.elnovio.busi.entities.bean.TransportCapacityBean;
import com.elnovio.busi.entities.bean.VecheckTruckBean;
import com.elnovio.busi.entities.bean.Weather;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public interface ISaas2NotifyCallback {

    abstract class CarOutInfoCallback extends INotifyCallBack.CommonAbsCallback<List<CarOutInfo>> {

    }

    /**
     * PoundCheckInfoCallback carries CheckInfo while PoundPoundInfoCallback carries PoundNewInfo.
     * The names are close, so check the type argument when choosing one.
     */
    abstract class PoundCheckInfoCallback extends INotifyCallBack.CommonAbsCallback<CheckInfo> {

    }

    abstract class LogbookInfoCallback extends INotifyCallBack.CommonAbsCallback<LogbookBean> {

    }

    abstract class LogbookDetailsInfoCallback extends INotifyCallBack.CommonAbsCallback<List<LogbookDetailsBean>> {

    }

    abstract class MessageInfoCallback extends INotifyCallBack.CommonAbsCallback<List<MessageListBeanNew>> {

    }

    /**
     * Both reqTruckList and reqTruckGuaList in ISaas2Service use this type, so one subclass can
     * serve either list.
     */
    abstract class TruckListCallback extends INotifyCallBack.CommonAbsCallback<List<VecheckTruckBean>> {

    }

    abstract class PoundPoundInfoCallback extends INotifyCallBack.CommonAbsCallback<PoundNewInfo> {

    }

    /**运力信息列表**/
    abstract class TransportCapacityCallBack extends INotifyCallBack.CommonAbsCallback<List<TransportCapacityBean>> {

    }

    /**车辆运力详情**/
    abstract class CarTransportCapacityCallBack extends INotifyCallBack.CommonAbsCallback<CarTransportCapacityDetails> {

    }
    /**挂车运力详情**/
    abstract class GuaTransportCapacityCallBack extends INotifyCallBack.CommonAbsCallback<GuaTransportCapacityDetails> {

    }

    abstract class WeatherCallBack extends INotifyCallBack.CommonAbsCallback<Weather> {

    }

    /**
     * TaskDayCallBack delivers one TaskDayBean, while TaskEventCallBack delivers a list of
     * TaskEventBean. ISaas2Service requests the first by a long driverId and the second by an int
     * taskId.
     */
    abstract class TaskDayCallBack extends INotifyCallBack.CommonAbsCallback<TaskDayBean> {

    }

    abstract class TaskEventCallBack extends INotifyCallBack.CommonAbsCallback<List<TaskEventBean>> {

    }

    abstract class CertificatesCallBack extends INotifyCallBack.CommonAbsCallback<CertificatesBean> {

    }

    abstract class SafetyEvaluationCallBack extends INotifyCallBack.CommonAbsCallback<OrderDetailsEvaluate> {

    }



}
