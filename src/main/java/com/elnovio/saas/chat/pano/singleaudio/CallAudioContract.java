/*
 * Pairs the audio-call screen with its presenter. The View receives call-response and call-result
 * pushes and the outcomes of launch and token requests, while the Presenter exposes the requests
 * that lead to them.
 */
package com.elnovio.saas.chat.pano.singleaudio;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;

public interface CallAudioContract {

    interface View extends BaseView<Presenter>{

        void notifyCallResponse(VideoCallEntity entity);

        void notifyCallResult(VideoCallEntity entity);

        void handleLaunchCall(VideoCallEntity entity);

        void handleLaunchCallErr(int errCode);

        void handleGetToken(String token);

        void handleGetTokenErr();
    }

    interface Presenter extends BasePresenter{
        void handleSendLocalErrMsg(IImMessage msg);

        /**
         * Response and result requests have no matching View callback; their effects reach the
         * View only as pushes.
         */
        void reqResponseVideoCall(String callId, int code, String replyText,
                                  VideoCallDefine.CallResponse response, VideoCallEntity.CallType type);

        /**
         * The outcome arrives through handleGetToken or handleGetTokenErr on the View.
         */
        void reqVideoCallToken(String callObjId, String chanel);

        void reqResultVideoCall(String callId, int code, String replyText,
                                VideoCallDefine.CallResponse response, VideoCallEntity.CallType type);

        /**
         * The outcome arrives through handleLaunchCall or handleLaunchCallErr.
         */
        void reqLaunchVideoCall(VideoCallEntity.CallType callType, String uid);
    }
}
