/*
 * Handles incoming packets for the emergency service. It first turns a body status other than 200
 * into an error code, then routes position-report responses to EmergencyServiceProcess. Other
 * command ids are ignored.
 */
package com.elnovio.emergency.lib.service;

import com.elnovio.emergency.lib.constant.EmergencyDefine;
import com.elnovio.emergency.lib.remote.StatusParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class EmergencyProcess extends BaseProcess {

    private EmergencyProcess() {

    }

    @Override
    protected void taskProcess() {
        YLog.d("cid:" + sharedRspParam.getCid());
        handleCustomErrCode(sharedRspParam);
        // Dispatch happens after the error code rewrite, so handleLocationRepeat receives the
        // adjusted code.
        switch (sharedRspParam.getCid()) {
            case EmergencyDefine.OTH_CMD_POSI_REPORT:
                if (isRsp()) {
                    getServiceProcess().handleLocationRepeat(sharedRspParam);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected EmergencyServiceProcess getServiceProcess() {
        return EmergencyServiceProcess.getInstance();
    }


    private void handleCustomErrCode(RspParam rspParam) {
        if (rspParam.getErrcode() != 0) {
            return;
        }

        if (rspParam.getErrcode() == -1) {
            return;
        }

        // Only reached when the transport error code is 0: a body {"a":200} leaves it at 0, while
        // {"a":500} sets it to 500.
        int status = StatusParser.parseStatus(rspParam.getParam());
        if (status != 200) {
            rspParam.setErrcode(status);
        }
    }

}
