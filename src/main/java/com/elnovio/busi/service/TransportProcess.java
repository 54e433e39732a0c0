/*
 * Routes transport responses by command id. taskProcess first lets handleCustomErrCode replace a
 * zero error code with a non-200 status read from the body. Then, for a response, it passes the
 * shared RspParam inherited from BaseProcess to the matching TransportServiceProcess handler.
 */
package com.elnovio.busi.service;

import com.elnovio.busi.remote.parsers.StatusParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class TransportProcess extends BaseProcess {

    private TransportProcess() {
    }

    @Override
    protected void taskProcess() {
        YLog.d("cid:"+sharedRspParam.getCid());
        // Must run before the switch so handlers see the corrected code; for example, errcode 0
        // with a body status of 500 reaches the handler as errcode 500.
        handleCustomErrCode(sharedRspParam);
        // A message is forwarded only when isRsp() is true. Any cid not listed here, and a
        // non-response for a listed cid, is dropped.
        switch (sharedRspParam.getCid()) {
            case 39:
                if(isRsp()) {
                    getServiceProcess().handLineDetails(sharedRspParam);
                }
                break;
            case 37:
                if(isRsp()) {
                    getServiceProcess().handLineList(sharedRspParam);
                }
                break;

            case 124:
                if(isRsp()) {
                    getServiceProcess().handleDataDic(sharedRspParam);
                }
                break;
            case 120:
                if(isRsp()){
                    getServiceProcess().handleUserInfoOther(sharedRspParam);
                }
                break;
            case 121:
                if(isRsp()){
                    getServiceProcess().handleUserInfo(sharedRspParam);
                }
                break;
            case 44:
                if(isRsp()){
                    getServiceProcess().handProductInfo(sharedRspParam);
                }
                break;
            case 11:
                if(isRsp()){
                    getServiceProcess().handDepartmentPerson(sharedRspParam);
                }
                break;
            // Both ids go to one handler.
            case 108:
            case 109:
                if(isRsp()){
                    getServiceProcess().handDepartmentDriverOrEscort(sharedRspParam);
                }
                break;
            case 106:
                if(isRsp()){
                    getServiceProcess().handDepartment(sharedRspParam);
                }
                break;
            case 107:
                if(isRsp()){
                    getServiceProcess().handFapiao(sharedRspParam);
                }
                break;
            case 110:
                if(isRsp()){
                    getServiceProcess().handSfzInfo(sharedRspParam);
                }
                break;
            case 111:
                if(isRsp()){
                    getServiceProcess().handOtherCardInfo(sharedRspParam);
                }
                break;
            default:
                break;
        }
    }

    // Turns a non-200 status in the response body into the error code
    private void handleCustomErrCode(RspParam sharedRspParam) {
        // Only responses that arrive with errcode 0 are inspected; any other code, including -1,
        // is kept unchanged.
        if(sharedRspParam.getErrcode() != 0) {
            return;
        }
        if(sharedRspParam.getErrcode() == -1) {
            return;
        }
        // A status of 200 leaves errcode at 0; any other value, such as 403, becomes the new
        // errcode.
        int status = StatusParser.parseStatus(sharedRspParam.getParam());
        if(status != 200) {
            sharedRspParam.setErrcode(status);
        }
    }

    @Override
    protected TransportServiceProcess getServiceProcess() {
        return TransportServiceProcess.getInstance();
    }
}
