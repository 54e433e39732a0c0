/*
 * Routes a decoded response by its cid to a matching handler method on Saas2ServiceProcess. Before
 * routing, handleCustomErrCode may replace the response's errcode with a business status parsed
 * from its payload, so handlers see that code. Most cases call their handler only when isRsp() is
 * true. Cids 33, 37, 39 and 53 share one generic success handler. A cid with no case is logged and
 * then ignored.
 */
package com.elnovio.busi.service;

import com.elnovio.busi.remote.parsers.StatusParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class Saas2Process extends BaseProcess {

    @Override
    protected void taskProcess() {
        YLog.d("cid:" + sharedRspParam.getCid());

        // This runs before the switch so that every handler reads the adjusted errcode rather than
        // the raw one.
        handleCustomErrCode(sharedRspParam);
        switch (sharedRspParam.getCid()) {
            case 34:
                if (isRsp()) {
                    getServiceProcess().handleCheckInfo(sharedRspParam);
                }
                break;
            case 35:
                if (isRsp()) {
                    getServiceProcess().handlePoundInfo(sharedRspParam);
                }
                break;
            case 40:
                if (isRsp()) {
                    getServiceProcess().handleCarOutInfo(sharedRspParam);
                }
                break;
            case 16:
                if (isRsp()) {
                    getServiceProcess().handleWeather(sharedRspParam);
                }
                break;
            case 17:
                if (isRsp()) {
                    getServiceProcess().handleDayTask(sharedRspParam);
                }
                break;
            case 18:
                if (isRsp()) {
                    getServiceProcess().handleDayTaskEvent(sharedRspParam);
                }
                break;
            case 41:
                if (isRsp()) {
                    getServiceProcess().handleMsg(sharedRspParam);
                }
                break;
            case 20:
                if (isRsp()) {
                    getServiceProcess().handleLogbook(sharedRspParam);
                }
                break;
            case 21:
                if (isRsp()) {
                    getServiceProcess().handleLogbookDetails(sharedRspParam);
                }
                break;
            // These four cids need no payload-specific handling and go to the shared success
            // handler.
            case 33:
            case 37:
            case 39:
            case 53:
                if (isRsp()) {
                    getServiceProcess().handleSucc(sharedRspParam);
                }
                break;
            case 51:
                if (isRsp()) {
                    getServiceProcess().handleTruckList(sharedRspParam);
                }
                break;
            case 52:
                if (isRsp()) {
                    getServiceProcess().handleQualification(sharedRspParam);
                }
                break;
            case 45:
                if (isRsp()) {
                    getServiceProcess().handleSafetyEvaluation(sharedRspParam);
                }
                break;
            // This is the only case that calls its handler without the isRsp() check.
            case 55:
                getServiceProcess().handDepartmentPerson2(sharedRspParam);
                break;
            case 49:
                if (isRsp()) {
                    getServiceProcess().handVehicleQualification(sharedRspParam);
                }
                break;
            case 54:
                if (isRsp()) {
                    getServiceProcess().handTransportCapacity(sharedRspParam);
                }
                break;
            case 50:
                if (isRsp()) {
                    getServiceProcess().handGuaQualification(sharedRspParam);
                }
                break;
        }
    }

    // Only a response without transport error is checked for its business status code
    private void handleCustomErrCode(RspParam rspParam) {
        // Example: errcode 0 with a parsed status of 200 stays 0. Errcode 0 with a parsed status
        // of 401 becomes 401. Errcode 5 returns here and is left as 5.
        if (rspParam.getErrcode() != 0) {
            return;
        }
        if (rspParam.getErrcode() == -1) {
            return;
        }
        int result = StatusParser.parseStatus(rspParam.getParam());
        // A status of 200 leaves the errcode at 0. Any other parsed status becomes the errcode.
        if (result == 200) {
            return;
        }
        rspParam.setErrcode(result);
    }

    /**
     * taskProcess reaches every handler through this method, and each call returns
     * Saas2ServiceProcess.getInstance().
     */
    @Override
    protected Saas2ServiceProcess getServiceProcess() {
        return Saas2ServiceProcess.getInstance();
    }
}
