package com.dravivan.thirdpartylib.iservice;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.thirdpartylib.constants.IThirdPartyCallback;

/**
 * Service contract for the third-party work-order module. It sends orders either broadly or to one
 * receiver, registers listeners for order, read, batch, peer-to-peer, training and message pushes,
 * and reads or resets message counters. Each register method has a matching unregister method that
 * takes the same listener type. It also inherits IBaseService and IThirdPartyCallback.
 */
public interface IThirdPartyService extends IBaseService, IThirdPartyCallback {

    /**
     * 发送工单
     */
    void reqSendOrder(String content, INotifyCallBack.CommonCallback callback);


    /**
     * 发送点对点工单
     */
    void reqP2PSendOrder(String  receiver, String content, INotifyCallBack.CommonCallback callback);

    /**
     * 发送点对点工单
     */
    void reqP2PSendOrderOff(String  receiver, String content, INotifyCallBack.CommonCallback callback);

    /**工单接收**/
    void registerOrderPush(ThirdPartyPushNotify thirdPartyPushNotify);
    void unregisterOrderPush(ThirdPartyPushNotify thirdPartyPushNotify);

    /**工单已读通知**/
    void registerReadPush(ThirdPartyReadPushNotify thirdPartyReadPushNotify);
    void unregisterReadPush(ThirdPartyReadPushNotify thirdPartyReadPushNotify);

    /**批量通知**/
    void registerThirdPartyBatchPushNotify(ThirdPartyBatchPushNotify batchPushNotify);
    void unregisterThirdPartyBatchPushNotify(ThirdPartyBatchPushNotify batchPushNotify);


    /**
     * 点对点消息push
     */
    void registerOrderPushP2P(ThirdPartyPushNotify thirdPartyPushNotify);
    void unregisterOrderPushP2P(ThirdPartyPushNotify thirdPartyPushNotify);

    /**新训练push**/
    void registerNewTrainingPush(TrainingPushNotify trainingPushNotify);
    void unregisterNewTrainingPush(TrainingPushNotify trainingPushNotify);

    void registerThirdMsgPushNotify(ThirdPartyMsgPushNotify pushNotify);
    void unregisterThirdMsgPushNotify(ThirdPartyMsgPushNotify pushNotify);

    /**
     * Read-only counters; clearMsgCount is the only reset this interface declares.
     */
    int getMsgCount();
    int getAckCount();


    void clearMsgCount();


}
