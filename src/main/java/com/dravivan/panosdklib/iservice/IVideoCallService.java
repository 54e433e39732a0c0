/*
 * Contract for the video-call service. Request methods send one call action and report through a
 * callback. Paired register and unregister methods add or remove listeners for server pushes.
 * Because it extends VideoCallDefine, callers and implementations can use CallResponse and the
 * command ids without qualifying them.
 */
package com.dravivan.panosdklib.iservice;

import com.dravivan.panosdklib.constant.IVideoCallCallback;
import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.List;

public interface IVideoCallService extends IBaseService, VideoCallDefine {

    /**
     * 请求获取音视频通信token
     *
     * @param userId   用户ID
     * @param callback 回调
     */
    void reqVideoCallToken(String phone, String userId, IVideoCallCallback.GetTokenCallback callback);

    /**
     * 单聊对话发起
     *
     * @param addUserId 呼叫用户ID
     * @param callback  回调
     */
    void reqLaunchVideoCall(VideoCallEntity.CallType callType, String addUserId, IVideoCallCallback.CallLaunchCallback callback);

    /**
     * 单聊对话响应
     *
     * @param launchUserId 发起呼叫用户ID
     * @param response     响应
     * @param callback     回调
     */
    void reqResponseVideoCall(String channelId, int platform, String launchUserId, CallResponse response, VideoCallEntity.CallType callType, INotifyCallBack.CommonCallback callback);

    /**
     * 单聊结果通知
     *
     * @param addUserId 接收结果的用户ID，主动发起终端填写资源目标用户ID，被动发起终端不填
     * @param result    呼叫结果，入呼叫时长呼叫中断拒绝等
     * @param callback  回调
     */
    void reqResultVideoCall(String channelId, int platform, String addUserId, CallResponse result, VideoCallEntity.CallType callType, INotifyCallBack.CommonCallback callback);

    /**
     * 群组对话发起（主动发起对话）
     *
     * @param addUserIds 接收用户ID
     * @param callback   回调
     */
    void reqLaunchGroupVideoCall(String groupId, List<String> addUserIds, VideoCallEntity.CallType callType, IVideoCallCallback.CallLaunchCallback callback);

    /**
     * 群组对话邀请
     *
     * @param addUserIds 邀请用户ID
     * @param callback   回调
     */
    void reqInviteGroupVideoCall(String groupId, String channelId, List<String> addUserIds, VideoCallEntity.CallType callType, INotifyCallBack.CommonCallback callback);

    /**
     * 注册发起对话信息解析回调
     */
    void registerLaunchVideoCallPushNotify(IVideoCallCallback.CallLaunchPushNotify launchPushNotify);

    /**
     * 注销发起对话信息解析回调
     */
    void unregisterLaunchVideoCallPushNotify(IVideoCallCallback.CallLaunchPushNotify launchPushNotify);

    /**
     * 注册发起群聊对话信息解析回调
     */
    void registerLaunchGroupVideoCallPushNotify(IVideoCallCallback.CallLaunchPushNotify launchPushNotify);

    /**
     * 注销发起群聊对话信息解析回调
     */
    void unregisterLaunchGroupVideoCallPushNotify(IVideoCallCallback.CallLaunchPushNotify launchPushNotify);

    /**
     * 注册处理对话信息解析回调
     */
    void registerResponseVideoCallPushNotify(IVideoCallCallback.CallResponsePushNotify responsePushNotify);

    /**
     * 注销处理对话信息解析回调
     */
    void unregisterResponseVideoCallPushNotify(IVideoCallCallback.CallResponsePushNotify responsePushNotify);

    /**
     * 注册对话结果信息解析回调
     */
    void registerResultVideoCallPushNotify(IVideoCallCallback.CallResultPushNotify resultPushNotify);

    /**
     * 注销对话结果信息解析回调
     */
    void unregisterResultVideoCallPushNotify(IVideoCallCallback.CallResultPushNotify resultPushNotify);
}
