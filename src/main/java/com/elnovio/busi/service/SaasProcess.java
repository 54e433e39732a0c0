/*
 * Routes one received packet to the matching SaasServiceProcess handler by its command id.
 * taskProcess first lets a status value inside the JSON body replace a zero error code, then
 * switches on getCid(). For most ids it calls the handler only when isRsp() is true. Ids 114 and
 * 117 are dispatched without that check, and unknown ids are ignored.
 */
package com.elnovio.busi.service;

import com.elnovio.busi.remote.parsers.StatusParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * @ClassName SaasProcess
 */
public class SaasProcess extends BaseProcess {


    /**
     * Narrows the inherited return type to SaasServiceProcess so its handler methods can be called
     * directly.
     */
    @Override
    protected SaasServiceProcess getServiceProcess() {
        return SaasServiceProcess.getInstance();
    }

    @Override
    protected void taskProcess() {
        YLog.d("cid:" + sharedRspParam.getCid());
        // Runs before dispatch so that the handler already sees the error code replaced by the
        // body's status.
        handleCustomErrCode(sharedRspParam);
        // dispatch by protocol command id
        switch (sharedRspParam.getCid()) {
            // Grouped ids share one handler call, so moving an id to another group changes which
            // handler parses its response.
            case 29:
            case 30:
            case 31:
            case 32:
            case 34:
            case 35:
            case 48:
            case 49:
            case 53:
            case 62:
            case 63:
            case 66:
            case 75:
            case 84:
            case 101:
                if(isRsp()){
                    getServiceProcess().handleSucc(sharedRspParam);
                }
                break;
            case 33:
                if(isRsp()){
                    getServiceProcess().handleCarBillList(sharedRspParam);
                }
                break;
            case 44:
            case 45:
            case 71:
            case 76:
            case 77:
            case 78:
            case 79:
            case 103:
                if(isRsp()){
                    getServiceProcess().handleDriverbillList(sharedRspParam);
                }
                break;
            case 46:
                if (isRsp()) {
                    getServiceProcess().handleDriverWaybillInfo(sharedRspParam);
                }
                break;
            case 47:
                if(isRsp()){
                    getServiceProcess().handlePoundListInfo(sharedRspParam);
                }
                break;
            case 80:
                if(isRsp()){
                    getServiceProcess().handleTimeLine(sharedRspParam);
                }
                break;
            case 81:
                if(isRsp()){
                    getServiceProcess().handleEmergencyList(sharedRspParam);
                }
                break;
            case 82:
                if(isRsp()){
                    getServiceProcess().handleEmergencyDetails(sharedRspParam);
                }
                break;
            case 100:
            case 102:
                if(isRsp()){
                    getServiceProcess().handleExamResult(sharedRspParam);
                }
                break;
            case 105:
                if(isRsp()){
                    getServiceProcess().handleExamHistory(sharedRspParam);
                }
                break;
            case 107:
                if(isRsp()){
                    getServiceProcess().handleCheckHistory(sharedRspParam);
                }
                break;
            case 109:
            case 110:
                if(isRsp()){
                    getServiceProcess().handleEmergencyOrWaybillNum(sharedRspParam);
                }
                break;
            // Called whether or not isRsp() is true, unlike the cases above.
            case 114:
                getServiceProcess().handleCreateAnswer(sharedRspParam);
                break;
            case 117:
                getServiceProcess().handleSubmitExamResult(sharedRspParam);
                break;
            default:
                break;
        }
    }


    /**
     * 处理协议号有回复包先不返回err_code导致协议号对应关系不好改问题，在json根目录添加err_code字段处理错误码
     * 默认错误码通过rsp_param的err_code
     * 根目录err_code字段会进行200在不进行处理操作，方便json错误码不存在时仍然能够正常收发包
     *
     * @param param
     */
    private void handleCustomErrCode(RspParam param) {
        // Only a zero error code can be overridden; any non-zero code already set is kept.
        if (param.getErrcode() != 0) {
            return;
        }
        if (param.getErrcode() == -1) {
            return;
        }
        //存在默认出错处理
        int status = StatusParser.parseStatus(param.getParam());
        // A status of 200 leaves the code at 0, and any other value replaces it. For example, a
        // body status of 500 makes getErrcode() return 500.
        if (status != 200) {
            param.setErrcode(status);
        }
    }
}
