/*
 * Abstract adapters that turn the SDK's generic UIData notification into one specific method each.
 * A subclass implements only that method, and the adapter handles the SDK callback.
 */
package com.elnovio.saas.trainingsdklib.constant;

import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

/**
 * function: 对外暴露的通知回调接口
 */
public interface ITrainingNotify {


    /**
     * The UIData payload is ignored; only the fact of the notification is passed on.
     */
    abstract class TrainTaskFinishNotify implements INotifyCallBack<UIData>{

        @Override
        public void notifyCallBack(UIData uiData) {
            notifyTaskFinish();
        }

        public abstract void notifyTaskFinish();
    }

    abstract class TrainTaskDataFinishNotify implements INotifyCallBack<UIData>{

        @Override
        public void notifyCallBack(UIData uiData) {
            notifyTaskDataFinish();
        }

        public abstract void notifyTaskDataFinish();
    }

    /**
     * Casts the payload to TrainingTaskBean, so a payload of any other type throws
     * ClassCastException before the subclass is called.
     */
    abstract class TrainingPushNotify implements INotifyCallBack<UIData>{

        @Override
        public void notifyCallBack(UIData uiData) {
            TrainingTaskBean data = (TrainingTaskBean) uiData.getData();
            notifyTrainingPush(data);
        }

        public abstract void notifyTrainingPush(TrainingTaskBean task);
    }

}
