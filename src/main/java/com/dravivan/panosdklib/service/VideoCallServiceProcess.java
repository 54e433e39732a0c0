/*
 * Handles every video call reply and push that VideoCallProcess dispatches to it. Each handler
 * copies the incoming RspParam and then queues a runnable with process. Reply handlers pass the
 * copy to commonHandle, sometimes with an RspHandle whose onSuccess returns a parsed object. Push
 * handlers parse the body into a VideoCallEntity and pass it to notifyUI under the id
 * VideoCallService registers notifiers for. Launch replies are matched by message id to a
 * VideoCallEntity from getParam and are skipped if none exists.
 */
package com.dravivan.panosdklib.service;

import android.util.Log;

import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.panosdklib.remote.parser.InviteGroupVideoCallPushParser;
import com.dravivan.panosdklib.remote.parser.LaunchGroupVideoCallParser;
import com.dravivan.panosdklib.remote.parser.LaunchGroupVideoCallPushParser;
import com.dravivan.panosdklib.remote.parser.LaunchVideoCallParser;
import com.dravivan.panosdklib.remote.parser.LaunchVideoCallPushParser;
import com.dravivan.panosdklib.remote.parser.ResponseVideoCallPushParser;
import com.dravivan.panosdklib.remote.parser.ResultVideoCallPushParser;
import com.dravivan.panosdklib.remote.parser.VideoCallTokenParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class VideoCallServiceProcess extends BaseServiceProcess implements VideoCallDefine, IVideoCallServiceProcess {

    private static final String TAG = "VideoCallServiceProcess";

    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    private static volatile VideoCallServiceProcess instance;

    public static VideoCallServiceProcess getInstance() {

        if (instance == null) {
            synchronized (VideoCallServiceProcess.class) {
                if (instance == null) {
                    instance = new VideoCallServiceProcess();
                }
            }
        }

        return instance;
    }

    private VideoCallServiceProcess() {
    }

    @Override
    public BaseServiceShare getServiceShare() {
        return VideoCallServiceShare.getInstance();
    }

    /**
     * Takes the singleton's monitor, which Object.notify requires or it throws
     * IllegalMonitorStateException, and wakes at most one thread waiting on that same object.
     */
    @Override
    protected void syncModuleData() {
        YLog.d(TAG + " syncModuleData()");

        synchronized (getInstance()) {
            YLog.protocolLog(TAG + " notify");
            getInstance().notify();
        }
    }

    @Override
    public void onStatusChanged() {
        Log.d(TAG, "onStatusChanged: ");
    }

    @Override
    public void beforeSyncModuleData() {
        Log.d(TAG, "beforeSyncModuleData: ");
    }

    @Override
    protected String getProcessThreadName() {
        return "VIDEO_CALL_PROCESS_THREAD";
    }

    @Override
    protected String getAckThreadName() {
        return "VIDEO_CALL_ACK_THREAD";
    }

    /**
     * Must match VideoCallService.getServiceId; both are 9.
     */
    @Override
    public int getServiceId() {
        return 9;
    }


    @Override
    public void handleGetToken(RspParam resp) {
        // The copy is taken now because the runnable runs later and the incoming object is the
        // dispatcher's shared field.
        final RspParam param = new RspParam(resp);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Only this success branch is supplied; other outcomes are left to
                        // commonHandle.
                        return VideoCallTokenParser.parseGetToken(param.getParam());
                    }
                });
            }
        });
    }

    @Override
    public void handleLaunchVideoCall(final RspParam resp) {
        // The entity is looked up by the reply's message id before any copy is made;
        // VideoCallService passes a VideoCallEntity with its cid 17 sends. If none is found, the
        // reply is ignored and commonHandle is never called.
        final VideoCallEntity entity = (VideoCallEntity) getParam(resp.getMsgId());
        if (null == entity) {
            return;
        }

        final RspParam param = new RspParam(resp);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // The parser writes into the looked-up entity instead of creating one, so
                        // the returned object carries both the request's fields and the reply's.
                        LaunchVideoCallParser.parseLaunchVideoCall(param.getParam(), entity);
                        return entity;
                    }
                });
            }
        });

    }

    @Override
    public void handleLaunchVideoCallPush(final RspParam resp) {
        final RspParam param = new RspParam(resp);
        process(new Runnable() {
            @Override
            public void run() {
                // Pushes skip commonHandle: the parsed entity goes straight to notifiers
                // registered under 150994962, that is (9 << 24) + 18.
                VideoCallEntity entity = LaunchVideoCallPushParser.parseLaunchVideoCall(param.getParam());
                notifyUI(150994962, entity);
            }
        });
    }

    @Override
    public void handleResponseVideoCall(final RspParam resp) {
        final RspParam param = new RspParam(resp);
        process(new Runnable() {
            @Override
            public void run() {
                // No RspHandle is given, so no parsed object is produced for a cid 19 reply.
                commonHandle(param);
            }
        });

    }

    @Override
    public void handleResponseVideoCallPush(RspParam resp) {
        final RspParam param = new RspParam(resp);
        process(new Runnable() {
            @Override
            public void run() {
                VideoCallEntity entity = ResponseVideoCallPushParser.parseResponseVideoCall(param.getParam());
                notifyUI(150994964, entity);

            }
        });
    }

    @Override
    public void handleResultVideoCall(final RspParam resp) {
        final RspParam param = new RspParam(resp);
        process(new Runnable() {
            @Override
            public void run() {
                // As with the response reply, only commonHandle runs for cid 21.
                commonHandle(param);
            }
        });

    }

    @Override
    public void handleResultVideoCallPush(RspParam resp) {
        final RspParam param = new RspParam(resp);
        process(new Runnable() {
            @Override
            public void run() {
                VideoCallEntity entity = ResultVideoCallPushParser.parseResultVideoCall(param.getParam());
                notifyUI(150994966, entity);
            }
        });
    }

    @Override
    public void handleLaunchGroupVideoCall(final RspParam resp) {
        // The same lookup rule as the one-to-one launch applies: without a stored entity for this
        // message id, the cid 23 reply is dropped.
        final VideoCallEntity entity = (VideoCallEntity) getParam(resp.getMsgId());
        if (null == entity) {
            return;
        }

        final RspParam param = new RspParam(resp);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        LaunchGroupVideoCallParser.parseLaunchGroupVideoCall(param.getParam(), entity);
                        return entity;
                    }
                });
            }
        });
    }

    @Override
    public void handleLaunchGroupVideoCallPush(final RspParam resp) {
        final RspParam param = new RspParam(resp);
        process(new Runnable() {
            @Override
            public void run() {
                VideoCallEntity entity = LaunchGroupVideoCallPushParser.parseLaunchGroupVideoCall(param.getParam());
                // Id 150994968 is (9 << 24) + 24. VideoCallService registers the group launch
                // notifier under it and also under 150994970, which handleInviteGroupVideoCallPush
                // uses.
                notifyUI(150994968, entity);
            }
        });
    }

    @Override
    public void handleInviteGroupVideoCall(final RspParam resp) {
        final RspParam param = new RspParam(resp);
        process(new Runnable() {
            @Override
            public void run() {
                // Like the response and result replies, the invite reply is handled by
                // commonHandle with no parser.
                commonHandle(param);
            }
        });
    }

    @Override
    public void handleInviteGroupVideoCallPush(final RspParam resp) {
        final RspParam param = new RspParam(resp);
        process(new Runnable() {
            @Override
            public void run() {
                VideoCallEntity entity = InviteGroupVideoCallPushParser.parseInviteGroupVideoCall(param.getParam());
                notifyUI(150994970, entity);
            }
        });
    }
}
