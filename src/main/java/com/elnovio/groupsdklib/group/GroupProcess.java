/*
 * Dispatches each response held in the inherited sharedRspParam to the matching
 * GroupServiceProcess handler, chosen by the value of getCid(). taskProcess is the hook the base
 * process invokes, and getServiceProcess hands the base class the same service singleton. Values
 * with no case fall to the default branch and are ignored.
 */
package com.elnovio.groupsdklib.group;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 *
 * 群组业务处理
 *
 */

public class GroupProcess extends BaseProcess {

    /**
     * Set once in the constructor to the GroupServiceProcess singleton, and used only for dispatch
     * in taskProcess.
     */
    private GroupServiceProcess service;

    /**
     * Caches the service singleton. getServiceProcess fetches the same instance again rather than
     * reading this field.
     */
    private GroupProcess() {
        service = GroupServiceProcess.getInstance();
    }

    @Override
    protected void taskProcess() {
        // Logs every response before dispatch, including responses the default branch then drops.
        YLog.d("GroupProcess", "taskProcess: "+sharedRspParam);
        // Each case passes the whole response object through unchanged. For example, a getCid() of
        // 6 goes to handleBroadcast and 41 goes to handleGetMyGroupsResponse. Values such as 3 or
        // 7 match no case and are skipped silently.
        switch (sharedRspParam.getCid()) {
            case 11:
                service.handleGetGroupInfoResponse(sharedRspParam);
                break;
            case 2:
                service.handleInviteMemberResponse(sharedRspParam);
                break;
            case 4:
                service.handleExitGroupResponse(sharedRspParam);
                break;
            case 5:
                service.handleDisbandGroupResponse(sharedRspParam);
                break;
            case 10:
                service.handleModifyGroupInfoResponse(sharedRspParam);
                break;
            case 8:
                service.handleKickMemberResponse(sharedRspParam);
                break;
            case 33:
                service.handleAckResponse(sharedRspParam);
                break;
            case 1:
                service.handleCreateGroupResponse(sharedRspParam);
                break;
            case 41:
                service.handleGetMyGroupsResponse(sharedRspParam);
                break;
            case 32:
                service.handleEmptyResponse(sharedRspParam);
                break;
            case 6:
                service.handleBroadcast(sharedRspParam);
                break;
            case 15:
                service.handleGetGroupMembersResponse(sharedRspParam);
                break;
            case 16:
                service.handleSetGroupNobotherResponse(sharedRspParam);
                break;
            case 17:
                service.handleSetGroupTopResponse(sharedRspParam);
                break;
            case 18:
                service.handleGroupNobotherUpdate(sharedRspParam);
                break;
            case 19:
                service.handleGroupTopUpdate(sharedRspParam);
                break;
            case 35:
                service.handleUpdateAnnouncementResponse(sharedRspParam);
                break;
            case 36:
                service.handleUpdateNickResponse(sharedRspParam);
                break;
            case 37:
                service.handleSetGroupRemarkResponse(sharedRspParam);
                break;

            default:
                break;
        }
    }

    /**
     * Returns the same singleton that the constructor cached, so the base class and the dispatch
     * switch work with one service instance.
     */
    @Override
    protected BaseServiceProcess getServiceProcess() {
        return GroupServiceProcess.getInstance();
    }
}
