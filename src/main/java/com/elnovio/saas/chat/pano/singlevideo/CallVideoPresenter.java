/*
 * Passes the screen's call requests to the VideoCallManager service and sends the results and push
 * notifications back to the View. Every delivery first passes checkView(). The push listeners are
 * built in initNotify and are added and removed in registNotify and unRegistNotify.
 */
package com.elnovio.saas.chat.pano.singlevideo;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.panosdklib.constant.IVideoCallCallback;
import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.panosdklib.iservice.VideoCallManager;

public class CallVideoPresenter extends BaseAbsPresenter<CallVideoContract.View> implements
        CallVideoContract.Presenter {

    public CallVideoPresenter(CallVideoContract.View view) {
        super(view);
    }

    /**
     * The same listener objects are kept in fields so that unregistering removes exactly the
     * instances that were registered.
     */
    private IVideoCallCallback.CallResultPushNotify callResultPushNotify;
    private IVideoCallCallback.CallResponsePushNotify callResponseNotify;

    @Override
    protected void initNotify() {
        super.initNotify();
        // These fields are null until initNotify runs, so registNotify depends on initNotify
        // having run first.
        callResultPushNotify = new IVideoCallCallback.CallResultPushNotify() {

            @Override
            public void callResultPush(VideoCallEntity entity) {
                // checkView() is tested before each View call, so no push reaches the View when
                // the check fails.
                if (checkView()) {
                    view.notifyCallResult(entity);
                }
            }
        };

        callResponseNotify = new IVideoCallCallback.CallResponsePushNotify() {

            @Override
            public void callResponsePush(VideoCallEntity entity) {
                if (checkView()) {
                    view.notifyCallResponse(entity);
                }
            }

        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        VideoCallManager.getInstance().getService().registerResultVideoCallPushNotify(callResultPushNotify);
        VideoCallManager.getInstance().getService().registerResponseVideoCallPushNotify(callResponseNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        VideoCallManager.getInstance().getService().unregisterResultVideoCallPushNotify(callResultPushNotify);
        VideoCallManager.getInstance().getService().unregisterResponseVideoCallPushNotify(callResponseNotify);
    }

    @Override
    public void handleSendLocalErrMsg(IImMessage entity) {
        // Passes a null callback, so no outcome is reported back from this call.
        ImManager.getService().handleSendLocalErrMsg(entity, null);
    }

    @Override
    public void reqVideoCallToken(String chanelId, String uid) {
        // The token or error code comes back through getTokenCallback.
        VideoCallManager.getInstance().getService().reqVideoCallToken(chanelId, uid, getTokenCallback);
    }

    @Override
    public void reqResponseVideoCall(String callId, int sequenceNum, String startUid,
                                     VideoCallDefine.CallResponse response, VideoCallEntity.CallType callType) {
        // No callback is given, so this presenter reports nothing back directly; the View learns
        // of responses only through the registered push listener.
        VideoCallManager.getInstance().getService().reqResponseVideoCall(callId, sequenceNum, startUid, response, callType, null);
    }

    @Override
    public void reqResultVideoCall(String callId, int sequenceNum, String startUid,
                                   VideoCallDefine.CallResponse response, VideoCallEntity.CallType callType) {
        // Also sent with no callback; results reach the View only through callResultPushNotify.
        VideoCallManager.getInstance().getService().reqResultVideoCall(callId, sequenceNum, startUid, response, callType, null);
    }

    @Override
    public void reqLaunchVideoCall(VideoCallEntity.CallType callType, String tartUserUid) {
        // A successful launch is sent to the View through launchVideoCallCallback.
        VideoCallManager.getInstance().getService().reqLaunchVideoCall(callType, tartUserUid, launchVideoCallCallback);
    }

    /**
     * Turns the service's token outcome into handleGetToken or handleGetTokenErr on the View.
     */
    private IVideoCallCallback.GetTokenCallback getTokenCallback = new IVideoCallCallback.GetTokenCallback() {
        @Override
        public void callbackSucc(String token) {
            if (checkView()) {
                view.handleGetToken(token);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.handleGetTokenErr(errCode);
            }
        }
    };

    private IVideoCallCallback.CallLaunchCallback launchVideoCallCallback = new IVideoCallCallback.CallLaunchCallback() {
        @Override
        public void callbackSucc(VideoCallEntity entity) {
            if (checkView()) {
                view.handleLaunchVideoCall(entity);
            }
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };
}
