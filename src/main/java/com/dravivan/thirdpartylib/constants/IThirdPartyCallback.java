/*
 * Adapters that turn a generic INotifyCallBack<UIData> into typed callbacks: each notifyCallBack
 * takes uiData.getData(), casts it to the payload type for that notification and passes it to one
 * abstract method, so subclasses only implement the typed method. The payload must already have
 * that type; a mismatch throws ClassCastException inside notifyCallBack.
 */
package com.dravivan.thirdpartylib.constants;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.thirdpartylib.entities.local.MessageBeanNew;
import com.dravivan.thirdpartylib.entities.local.PushMessage;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;
import com.dravivan.thirdpartylib.entities.local.TrainingPushData;

import java.util.List;

public interface IThirdPartyCallback {

    /**
     * 第三方订单推送
     */
    abstract class ThirdPartyPushNotify implements INotifyCallBack<UIData> {

        /**
         * This method is final, unlike in the other adapters, so subclasses cannot bypass the cast
         * and dispatch.
         */
        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyThirdPartyPush((ThirdPartyEntity) uiData.getData());
        }

        /**
         * 订单数据推送回调
         *
         * @param thirdPartyEntity 订单数据
         */
        public abstract void notifyThirdPartyPush(ThirdPartyEntity thirdPartyEntity);
    }

    /**
     * 第三方订单批量推送
     */
    abstract class ThirdPartyBatchPushNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            // The cast to List does not check the element types, so a list holding other types
            // only fails later, when an element is read as ThirdPartyEntity.
            thirdPartyBatchPush((List<ThirdPartyEntity>) uiData.getData());
        }

        /**
         * 订单数据批量推送回调
         *
         * @param thirdPartyBatchPush 订单列表
         */
        public abstract void thirdPartyBatchPush(List<ThirdPartyEntity> thirdPartyBatchPush);
    }

    /**
     * 第三方订单消息推送
     */
    abstract class ThirdPartyMsgPushNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            // A null getData() result reaches the abstract method as null, because casting null
            // never throws; the same holds for the other typed adapters.
            thirdPartyBatchPush((PushMessage) uiData.getData());
        }

        /**
         * 订单消息推送
         *
         * @param pushMessage 推送消息
         */
        public abstract void thirdPartyBatchPush(PushMessage pushMessage);
    }

    /**
     * 第三方订单消息推送2
     */
    abstract class ThirdPartyMsgPush2Notify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            thirdPartyBatchPush((MessageBeanNew) uiData.getData());
        }

        /**
         * 订单消息推送
         *
         * @param messageBeanNew 推送消息
         */
        public abstract void thirdPartyBatchPush(MessageBeanNew messageBeanNew);
    }

    /**
     * 第三方订单已读推送
     */
    abstract class ThirdPartyReadPushNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            // The payload is ignored; only the arrival of the notification matters to this
            // callback.
            thirdPartyBatchPush();
        }

        /**
         * 第三方订单状态已读
         */
        public abstract void thirdPartyBatchPush();

    }

    /**
     * 培训数据推送
     */
    abstract class TrainingPushNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            notifyTrainingPush((TrainingPushData) uiData.getData());
        }

        public abstract void notifyTrainingPush(TrainingPushData data);
    }


}
