/*
 * Client-facing side of video calling: each req method builds a JSON body with a remote.pkg
 * builder and hands it to commonSend with a cid, inside a runnable given to work. The register
 * methods attach UI notifiers for pushes. Replies and pushes come back through VideoCallProcess
 * and VideoCallServiceProcess, which use the same cids and notify ids. Launch requests also pass a
 * VideoCallEntity that the reply handler later fills.
 */
package com.dravivan.panosdklib.service;

import com.dravivan.panosdklib.constant.IVideoCallCallback;
import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.panosdklib.iservice.IVideoCallService;
import com.dravivan.panosdklib.remote.pkg.InviteGroupVideoCallPkg;
import com.dravivan.panosdklib.remote.pkg.LaunchGroupVideoCallPkg;
import com.dravivan.panosdklib.remote.pkg.LaunchVideoCallPkg;
import com.dravivan.panosdklib.remote.pkg.ResponseVideoCallPkg;
import com.dravivan.panosdklib.remote.pkg.ResultVideoCallPkg;
import com.dravivan.panosdklib.remote.pkg.VideoCallTokenPkg;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

import java.util.List;

public class VideoCallService extends BaseService implements IVideoCallService {

    private static VideoCallService instance;

    private VideoCallService() {
    }

    public static VideoCallService getInstance() {
        if (instance == null) {
            synchronized (VideoCallService.class) {
                if (instance == null)
                    instance = new VideoCallService();
            }
        }
        return instance;
    }

    @Override
    public BaseServiceShare getServiceShare() {
        return VideoCallServiceShare.getInstance();
    }

    @Override
    public void reqVideoCallToken(final String channelId, final String videoChannelId, final IVideoCallCallback.GetTokenCallback callback) {
        // The JSON is built inside the runnable given to work, not on the caller's stack, so a
        // failing builder shows up there as a null body passed to commonSend.
        work(new Runnable() {
            @Override
            public void run() {
                String msgStr = VideoCallTokenPkg.createVideoCallToken(channelId, videoChannelId);
                // Cid 16 is the number VideoCallProcess routes to handleGetToken, whose onSuccess
                // result is VideoCallTokenParser's output.
                commonSend(16, msgStr, callback);
            }
        });
    }

    @Override
    public void reqLaunchVideoCall(final VideoCallEntity.CallType callType, final String launchUserid, final IVideoCallCallback.CallLaunchCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String msgStr = LaunchVideoCallPkg.createLaunchVideoCall(callType, launchUserid);
                // The entity starts with the own id as launcher, the callee in addUserIds and the
                // call type. handleLaunchVideoCall fetches an entity with getParam by the reply's
                // message id and fills it, and it drops the reply if none is found.
                VideoCallEntity entity = new VideoCallEntity();
                entity.launchUserId = YueyunClient.getInstance().getSelfId();
                entity.addUserIds.add(launchUserid);
                entity.callType = callType;
                commonSend(17, msgStr, entity, callback);
            }
        });
    }

    @Override
    public void reqResponseVideoCall(final String channelId, final int serviceId, final String launchUserId, final VideoCallDefine.CallResponse response, final VideoCallEntity.CallType callType, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String msgStr = ResponseVideoCallPkg.createResponseVideoCall(channelId, serviceId, launchUserId, response, callType);
                // Cid 19 replies reach handleResponseVideoCall, which calls commonHandle without a
                // parser, so no result object is built.
                commonSend(19, msgStr, callback);
            }
        });
    }

    @Override
    public void reqResultVideoCall(final String channelId, final int serviceId, final String launchUserId, final VideoCallDefine.CallResponse response, final VideoCallEntity.CallType callType, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String msgStr = ResultVideoCallPkg.createResultVideoCall(channelId, serviceId, launchUserId, response, callType);
                // The body keys are the same as for the response; only the cid differs, and 21 is
                // routed to handleResultVideoCall.
                commonSend(21, msgStr, callback);
            }
        });
    }

    @Override
    public void reqLaunchGroupVideoCall(final String groupId, final List<String> userIds, final VideoCallEntity.CallType callType, final IVideoCallCallback.CallLaunchCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String msgStr = LaunchGroupVideoCallPkg.createLaunchGroupVideoCall(groupId, userIds, callType);
                VideoCallEntity entity = new VideoCallEntity();
                entity.launchUserId = YueyunClient.getInstance().getSelfId();
                // Unlike the one-to-one launch, every listed user goes into addUserIds.
                // handleLaunchGroupVideoCall later fills this entity from the cid 23 reply.
                entity.addUserIds.addAll(userIds);
                entity.callType = callType;
                commonSend(23, msgStr, entity, callback);
            }
        });
    }

    @Override
    public void reqInviteGroupVideoCall(final String groupId, final String channelId, final List<String> userIds, final VideoCallEntity.CallType callType, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String msgStr = InviteGroupVideoCallPkg.createInviteGroupVideoCall(groupId, channelId, userIds, callType);
                // Invites pass no entity, and handleInviteGroupVideoCall answers the cid 25 reply
                // with commonHandle alone.
                commonSend(25, msgStr, callback);
            }
        });
    }

    // notify ids are (service id 9 << 24) | push cid
    @Override
    public void registerLaunchVideoCallPushNotify(IVideoCallCallback.CallLaunchPushNotify notify) {
        // For example, 9 << 24 is 150994944, and adding push cid 18 gives 150994962, the id
        // handleLaunchVideoCallPush passes to notifyUI.
        registNotifier(150994962, notify);
    }

    @Override
    public void unregisterLaunchVideoCallPushNotify(IVideoCallCallback.CallLaunchPushNotify notify) {
        unRegistNotifier(150994962, notify);
    }

    @Override
    public void registerResponseVideoCallPushNotify(IVideoCallCallback.CallResponsePushNotify notify) {
        registNotifier(150994964, notify);
    }

    @Override
    public void unregisterResponseVideoCallPushNotify(IVideoCallCallback.CallResponsePushNotify notify) {
        unRegistNotifier(150994964, notify);
    }

    @Override
    public void registerResultVideoCallPushNotify(IVideoCallCallback.CallResultPushNotify notify) {
        registNotifier(150994966, notify);
    }

    @Override
    public void unregisterResultVideoCallPushNotify(IVideoCallCallback.CallResultPushNotify notify) {
        unRegistNotifier(150994966, notify);
    }

    @Override
    public void registerLaunchGroupVideoCallPushNotify(IVideoCallCallback.CallLaunchPushNotify notify) {
        // The same notifier is registered for cid 24 and cid 26, so it receives entities from both
        // LaunchGroupVideoCallPushParser and InviteGroupVideoCallPushParser.
        registNotifier(150994968, notify);
        registNotifier(150994970, notify);
    }

    @Override
    public void unregisterLaunchGroupVideoCallPushNotify(IVideoCallCallback.CallLaunchPushNotify notify) {
        // Both ids are removed, mirroring the register method; removing only one would leave the
        // notifier receiving the other push.
        unRegistNotifier(150994968, notify);
        unRegistNotifier(150994970, notify);
    }

    @Override
    public int getServiceId() {
        // Must equal VideoCallServiceProcess.getServiceId and the 9 in the high byte of the notify
        // ids above.
        return 9;
    }

    @Override
    protected String getWorkThreadName() {
        return "VIDEO_CALL_THREAD";
    }
}
