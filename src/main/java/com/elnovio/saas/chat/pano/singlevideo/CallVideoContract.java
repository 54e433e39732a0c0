/*
 * Defines the calls between the video-call screen and its presenter. The presenter requests
 * tokens, call launches, responses and results, and the View receives the token, launch, response
 * and result outcomes.
 */
package com.elnovio.saas.chat.pano.singlevideo;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;

/**
 * Description: 呼叫视频确认
 */

public interface CallVideoContract {


    /**
     * Outcomes of presenter requests and server pushes arrive through these View methods.
     */
    interface View extends BaseView<Presenter> {
        void handleGetToken(String token);

        void handleGetTokenErr(int errCode);

        void handleLaunchVideoCall(VideoCallEntity videoCallEntity);

        void notifyCallResponse(VideoCallEntity videoCallEntity);

        void notifyCallResult(VideoCallEntity videoCallEntity);
    }


    /**
     * Each request method hands work to the call service; outcomes come back through View.
     */
    interface Presenter extends BasePresenter {
        void handleSendLocalErrMsg(IImMessage entity);

        void reqVideoCallToken(String chanelId, String userId );

        void reqResponseVideoCall(String callId, int type, String channelId,
                                  VideoCallDefine.CallResponse response, VideoCallEntity.CallType callType);

        void reqResultVideoCall(String callId, int type, String channelId,
                                VideoCallDefine.CallResponse response, VideoCallEntity.CallType callType);

        void reqLaunchVideoCall(VideoCallEntity.CallType callType, String tartUserUid);
    }


}
