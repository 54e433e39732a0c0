/*
 * Routes each packet handled by this process to a method on the ChatServiceProcess singleton. It
 * picks the method from the cid in the inherited sharedRspParam and from isRsp(), which separates
 * replies to our requests from server pushes. The cid ranges match the values MessageCidResolver
 * produces, so a cid added there also needs a case here. Some push branches also call ack after
 * their handler runs.
 */
package com.elnovio.imsdklib.chat;

import com.elnovio.imsdklib.constant.ImDefine;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;

public class ImTaskProcess extends BaseProcess implements ImDefine {

    /**
     * Private, so other classes cannot create instances with new.
     */
    private ImTaskProcess(){

    }

    @Override
    protected ChatServiceProcess getServiceProcess() {
        return ChatServiceProcess.getInstance();
    }

    @Override
    protected void taskProcess() {
        // Unlisted cids, such as 0 from a failed MessageCidResolver lookup or anything from 25 to
        // 31 or above 49, reach default and are dropped without any handler call.
        switch (sharedRspParam.getCid()) {
            // The 6–13 block and the 32–39 block call the same two methods. For example, cid 37 as
            // a reply goes to handleSingleSendMsgRsp, and as a push it goes to
            // handleImMessagePush.
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                if (isRsp()) {
                    getServiceProcess().handleSingleSendMsgRsp(sharedRspParam);
                } else {
                    getServiceProcess().handleImMessagePush(sharedRspParam);
                }
                break;
            // The 14–21 and 40–47 blocks likewise share handlers: replies go to
            // handleGroupSendMsgRsp and pushes go to the same handleImMessagePush used for single
            // chats.
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                if (isRsp()) {
                    getServiceProcess().handleGroupSendMsgRsp(sharedRspParam);
                } else {
                    getServiceProcess().handleImMessagePush(sharedRspParam);
                }
                break;
            case 24:
                if (isRsp()) {
                    getServiceProcess().handleInputStatusRsp(sharedRspParam);
                } else {
                    // The input status, revoke and group revoke pushes are the only branches here
                    // that call ack, and each calls it after its handler returns.
                    getServiceProcess().handleInputStatusPush(sharedRspParam);
                    getServiceProcess().ack(sharedRspParam);
                }
                break;
            case 22:
                if(isRsp()){
                    getServiceProcess().handleRevoke(sharedRspParam);
                }else {
                    getServiceProcess().handleRevokePush(sharedRspParam);
                    getServiceProcess().ack(sharedRspParam);
                }
                break;
            case 23:
                if(isRsp()){
                    getServiceProcess().handleRevokeGroup(sharedRspParam);
                }else {
                    getServiceProcess().handleRevokeGroupPush(sharedRspParam);
                    getServiceProcess().ack(sharedRspParam);
                }
                break;
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                if (isRsp()) {
                    getServiceProcess().handleSingleSendMsgRsp(sharedRspParam);
                } else {
                    getServiceProcess().handleImMessagePush(sharedRspParam);
                }
                break;
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
                if (isRsp()) {
                    getServiceProcess().handleGroupSendMsgRsp(sharedRspParam);
                } else {
                    getServiceProcess().handleImMessagePush(sharedRspParam);
                }
                break;
            case 48:
                // handled the same way for responses and pushes
                getServiceProcess().handleCid48(sharedRspParam);
                break;
            case 49:
                if (isRsp()) {
                    getServiceProcess().handleCid49Rsp(sharedRspParam);
                } else {
                    getServiceProcess().handleCid49Push(sharedRspParam);
                }
                break;
            default:
                break;
        }
    }
}
