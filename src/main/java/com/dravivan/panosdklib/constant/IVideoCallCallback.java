/*
 * Callback types that a caller subclasses to receive video-call results. Two of them fix the
 * result type of the SDK's common callback, to a token String or to a VideoCallEntity. The other
 * three turn a raw UIData server push into a typed call. Each push adapter casts the UIData
 * payload and passes it to one abstract method, so a subclass only implements that method.
 */
package com.dravivan.panosdklib.constant;

import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

public interface IVideoCallCallback {

    /**
     * 获取音视频Token
     */
    abstract class GetTokenCallback extends INotifyCallBack.CommonAbsCallback<String> {}

    /**
     * 发起音视频通话
     */
    abstract class CallLaunchCallback extends INotifyCallBack.CommonAbsCallback<VideoCallEntity> {}

    /**
     * 发起对话时服务端推送
     */
    abstract class CallLaunchPushNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData data) {
            // The payload must be a VideoCallEntity; any other payload fails here with
            // ClassCastException before callLaunchPush runs.
            callLaunchPush((VideoCallEntity) data.getData());
        }

        public abstract void callLaunchPush(VideoCallEntity launchEntity);
    }

    /**
     * 用户处理对话时服务端推送
     */
    abstract class CallResponsePushNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData data) {
            callResponsePush((VideoCallEntity) data.getData());
        }

        public abstract void callResponsePush(VideoCallEntity responseEntity);
    }

    /**
     * 对通话结果处理时服务端推送，如通话时间结果推送
     */
    abstract class CallResultPushNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData data) {
            callResultPush((VideoCallEntity) data.getData());
        }

        public abstract void callResultPush(VideoCallEntity resultEntity);
    }
}
