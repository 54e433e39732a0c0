/*
 * Dispatches each incoming video call message by its cid to the matching handler of the
 * VideoCallServiceProcess singleton. Cids 16, 17, 19, 21, 23 and 25 match the numbers
 * VideoCallService sends with, so those messages reach the reply handlers; the other cases are
 * handled and then acknowledged.
 */
package com.dravivan.panosdklib.service;

import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;

public class VideoCallProcess extends BaseProcess implements VideoCallDefine {


    private VideoCallProcess() {
    }

    /**
     * Returns the shared singleton, so every dispatch and every ack call reaches the same handler
     * object.
     */
    @Override
    protected VideoCallServiceProcess getServiceProcess() {
        return VideoCallServiceProcess.getInstance();
    }

    @Override
    protected void taskProcess() {

        // sharedRspParam is an inherited field read for every message. The handlers copy it with
        // new RspParam before queuing work, so the deferred code does not depend on this field's
        // later contents.
        int cid = sharedRspParam.getCid();

        // even cids are server pushes and need an ack
        switch (cid) {
            case 16:
                getServiceProcess().handleGetToken(sharedRspParam);
                break;
            case 17:
                getServiceProcess().handleLaunchVideoCall(sharedRspParam);
                break;
            case 18:
                getServiceProcess().handleLaunchVideoCallPush(sharedRspParam);
                getServiceProcess().ack(sharedRspParam);
                break;
            case 19:
                getServiceProcess().handleResponseVideoCall(sharedRspParam);
                break;
            case 20:
                getServiceProcess().handleResponseVideoCallPush(sharedRspParam);
                getServiceProcess().ack(sharedRspParam);
                break;
            case 21:
                getServiceProcess().handleResultVideoCall(sharedRspParam);
                break;
            case 22:
                getServiceProcess().handleResultVideoCallPush(sharedRspParam);
                getServiceProcess().ack(sharedRspParam);
                break;
            case 23:
                getServiceProcess().handleLaunchGroupVideoCall(sharedRspParam);
                break;
            case 24:
                getServiceProcess().handleLaunchGroupVideoCallPush(sharedRspParam);
                getServiceProcess().ack(sharedRspParam);
                break;
            case 25:
                getServiceProcess().handleInviteGroupVideoCall(sharedRspParam);
                break;
            case 26:
                getServiceProcess().handleInviteGroupVideoCallPush(sharedRspParam);
                getServiceProcess().ack(sharedRspParam);
                // A cid outside 16 to 26 matches no case and is dropped without a handler call or
                // an ack.
                break;
        }
    }
}
