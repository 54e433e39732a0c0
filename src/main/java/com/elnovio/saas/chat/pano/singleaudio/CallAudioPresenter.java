/*
 * Connects the audio-call View to the video-call service. Request methods forward directly to
 * VideoCallManager's service, and replies and pushes reach the View only when checkView() passes.
 * The push listeners for call responses and call results are created in initNotify, attached in
 * registNotify, and detached in unRegistNotify using the same instances.
 */
package com.elnovio.saas.chat.pano.singleaudio;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.panosdklib.constant.IVideoCallCallback;
import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.panosdklib.iservice.VideoCallManager;

public class CallAudioPresenter extends BaseAbsPresenter<CallAudioContract.View> implements CallAudioContract.Presenter {

    private IVideoCallCallback.CallResponsePushNotify callResponsePushNotify;
    private IVideoCallCallback.CallResultPushNotify callResultPushNotify;

    public CallAudioPresenter(CallAudioContract.View view) {
        super(view);
    }


    @Override
    protected void initNotify() {
        super.initNotify();
        // The listeners are built here rather than at declaration, so initNotify must run before
        // registNotify; otherwise null listeners would be registered.
        callResponsePushNotify = new IVideoCallCallback.CallResponsePushNotify() {
            @Override
            public void callResponsePush(VideoCallEntity entity) {
                // Pushes are forwarded only when checkView passes; otherwise they are ignored.
                if (checkView()) {
                    view.notifyCallResponse(entity);
                }
            }
        };
        callResultPushNotify = new IVideoCallCallback.CallResultPushNotify() {
            @Override
            public void callResultPush(VideoCallEntity entity) {
                if (checkView()) {
                    view.notifyCallResult(entity);
                }
            }
        };
    }

    @Override
    public void handleSendLocalErrMsg(IImMessage msg) {
        // No callback is passed, so nothing here reports the outcome.
        ImManager.getService().handleSendLocalErrMsg(msg, null);
    }

    @Override
    public void reqResponseVideoCall(String callId, int code, String replyText, VideoCallDefine.CallResponse response, VideoCallEntity.CallType type) {
        // A null callback is passed, so no reply reaches the View from this call; only a later
        // response push does.
        VideoCallManager.getInstance().getService().reqResponseVideoCall(callId, code, replyText, response, type, null);
    }

    @Override
    public void reqVideoCallToken(String callObjId, String chanel) {
        VideoCallManager.getInstance().getService().reqVideoCallToken(callObjId, chanel, getTokenCallback);
    }

    /**
     * Shared by every token request. The error code is discarded, so the View learns only that the
     * request failed.
     */
    private  IVideoCallCallback.GetTokenCallback getTokenCallback = new IVideoCallCallback.GetTokenCallback() {
        @Override
        public void callbackSucc(String token) {
            if (checkView()) {
                view.handleGetToken(token);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.handleGetTokenErr();
            }
        }
    };

    @Override
    public void reqResultVideoCall(String callId, int code, String replyText, VideoCallDefine.CallResponse response, VideoCallEntity.CallType type) {
        // Like reqResponseVideoCall, this is sent with no callback.
        VideoCallManager.getInstance().getService().reqResultVideoCall(callId, code, replyText, response, type, null);
    }

    @Override
    public void reqLaunchVideoCall(VideoCallEntity.CallType callType, String uid) {
        VideoCallManager.getInstance().getService().reqLaunchVideoCall(callType, uid, launchCallCallback);
    }

    /**
     * Shared by every launch request: success hands the View the returned entity, and failure
     * hands it the error code.
     */
    private IVideoCallCallback.CallLaunchCallback launchCallCallback = new IVideoCallCallback.CallLaunchCallback() {
        @Override
        public void callbackSucc(VideoCallEntity entity) {
            if (checkView()) {
                view.handleLaunchCall(entity);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.handleLaunchCallErr(errCode);
            }
        }
    };

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Unregisters the same objects that registNotify registered, which is why they are kept in
        // fields.
        VideoCallManager.getInstance().getService().unregisterResponseVideoCallPushNotify(callResponsePushNotify);
        VideoCallManager.getInstance().getService().unregisterResultVideoCallPushNotify(callResultPushNotify);
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        VideoCallManager.getInstance().getService().registerResponseVideoCallPushNotify(callResponsePushNotify);
        VideoCallManager.getInstance().getService().registerResultVideoCallPushNotify(callResultPushNotify);
    }
}
