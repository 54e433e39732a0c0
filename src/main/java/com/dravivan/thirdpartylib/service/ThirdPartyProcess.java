/*
 * Routes each incoming order packet by its command id (sharedRspParam.getCid()) to a handler on
 * the ThirdPartyServiceProcess singleton. isRsp() picks the branch: ids 17, 16, 18 and 32 handle
 * only one direction and drop the other. Ids 19 and 20 have a handler for both directions. The ids
 * match the ones ThirdPartyService sends with: 17, 19 and 20.
 */
package com.dravivan.thirdpartylib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * S订单数据处理
 */

public class ThirdPartyProcess extends BaseProcess {

    @Override
    protected void taskProcess() {
        YLog.d("cid:"+sharedRspParam.getCid());
        // Ids with no case here fall to default and are ignored.
        switch (sharedRspParam.getCid()) {
            // 发送订单
            case 17:
                // For id 17, only the isRsp() branch is handled; packets for which isRsp() is
                // false are dropped.
                if(isRsp()){
                    getServiceProcess().handleSendOrder(sharedRspParam);
                }
                break;
            // 订单推送
            case 16:
                // Ids 16, 18 and 32 are handled only when isRsp() is false, the opposite of id 17.
                if(!isRsp()){
                    getServiceProcess().handlePushOrder(sharedRspParam);
                }
                break;
            // 点对点订单
            case 19:
                if(isRsp()){
                    getServiceProcess().handleSendOrderP2P(sharedRspParam);
                }else{
                    // Id 19 calls ack() before the push handler, so the ack goes out even if
                    // handling fails afterwards; id 20 has no ack call.
                    getServiceProcess().ack(sharedRspParam);
                    getServiceProcess().handlePushOrderP2P(sharedRspParam);
                }
                break;
            // 点对点订单（离线）
            case 20:
                if (isRsp()) {
                    getServiceProcess().handleSendOrderP2POff(sharedRspParam);
                } else {
                    getServiceProcess().handlePushOrderP2POff(sharedRspParam);
                }
                break;
            // 在线订单推送
            case 18:
                if(!isRsp()){
                    getServiceProcess().handlePushOnOrder(sharedRspParam);
                }
                break;
            // 新消息推送
            case 32:
                if(!isRsp()) {
                    getServiceProcess().handlePushMsgNew(sharedRspParam);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected ThirdPartyServiceProcess getServiceProcess() {
        // Narrows the base return type so that the order-specific handle* methods above can be
        // called without a cast.
        return ThirdPartyServiceProcess.getInstance();
    }
}
