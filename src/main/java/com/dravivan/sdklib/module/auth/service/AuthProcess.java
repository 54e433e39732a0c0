/*
 * Sends each auth response to its handler on the AuthServiceProcess singleton. taskProcess reads
 * the module id and the command id from the shared sharedRspParam and picks one handler method.
 * Module ids 16 and 18 each have their own table of command ids, and the same command id can mean
 * different handlers in the two tables. An id pair found in neither table is dropped without a log
 * line.
 */
package com.dravivan.sdklib.module.auth.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public final class AuthProcess extends BaseProcess {

    //auth module interface
    private final IAuthServiceProcess process
            = AuthServiceProcess.getInstance();

    private AuthProcess() {}

    /**
     * Returns the same singleton that the process field holds, so the base class and the dispatch
     * below work with one handler object.
     */
    @Override
    protected BaseServiceProcess getServiceProcess() {
        return AuthServiceProcess.getInstance();
    }

    @Override
    protected void taskProcess() {
        // Command 1 under module 16 and command 7 under module 18 both reach
        // handleCheckVersionRsp. Command 3 means one thing under module 16 and another under
        // module 18.
        if(sharedRspParam.getMid() == 16){
            switch (sharedRspParam.getCid()){
                case 4:
                    process.handleGetCodeRsp(sharedRspParam);
                    break;
                case 6:
                    process.handleRegistRsp(sharedRspParam);
                    break;
                case 11:
                    process.handleRegistRsp2(sharedRspParam);
                    break;
                case 5:
                    process.handleCheckNumIsRegistRsp(sharedRspParam);
                    break;
                case 7:
                    process.handleFindPasswordRsp(sharedRspParam);
                    break;
                case 3:
                    // Command 3 under module 16 is only logged. No handler runs, so nothing is
                    // parsed or stored for it.
                    YLog.d("DEV_TAG","游客登陆");
                    break;
                case 1:
                    process.handleCheckVersionRsp(sharedRspParam);
                    break;
            }

        }else if(sharedRspParam.getMid() == 18){
            // A command id not listed in this switch falls out with no action, just like an
            // unknown module id.
            switch (sharedRspParam.getCid()){
                case 1:
                    process.handleLoginResponse(sharedRspParam);
                    break;
                case 2:
                    process.handleLogout(sharedRspParam);
                    break;
                case 3:
                    process.handleHeartbeat(sharedRspParam);
                    break;
                case 8:
                    process.handleHeartbeatLoc(sharedRspParam);
                    break;
                case 4:
                    process.handleKickedPush(sharedRspParam);
                    break;
                case 11:
                    process.handleAuthReport(sharedRspParam);
                    break;
                case 5:
                    process.handleReauthen(sharedRspParam);
                    break;
                case 7:
                    process.handleCheckVersionRsp(sharedRspParam);
                    break;
                case 6:
                    process.handleVersionPush(sharedRspParam);
                    break;
                case 10:
                    process.handleModifyPwd(sharedRspParam);
                    break;
                case 12:
                    process.handleIdeaBack(sharedRspParam);
                    break;

            }
        }
    }
}
