/*
 * Singleton that routes each server response to the matching handler of CircleServiceProcess.
 * taskProcess reads the command id from the response parameters inherited from BaseProcess and
 * calls one handler with that same object. getServiceProcess returns
 * CircleServiceProcess.getInstance(), the call the constructor also uses to fill its field.
 */
package com.dravivan.circlelib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

/**
 * <p/>
 * Description:数据解析跟服务交互
 */
public class CircleProcess extends BaseProcess {


    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CircleProcess instance;

    /**
     * Fetched once at construction and used for every dispatch in taskProcess.
     */
    private CircleServiceProcess process;

    private CircleProcess() {
        process = CircleServiceProcess.getInstance();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static CircleProcess getInstance() {
        if (instance == null) {
            synchronized (CircleProcess.class) {
                if (instance == null) {
                    instance = new CircleProcess();
                }
            }
        }
        return instance;
    }

    /**
     * Command ids with no case, such as 0 or 11, fall through the switch and the response is left
     * unhandled here; each case passes the whole shared parameter object, not just its body.
     */
    @Override
    protected void taskProcess() {
        // dispatch by the command id of the server response
        switch (sharedRspParam.getCid()) {
            case 1:
                process.handleShareRspJson(sharedRspParam);
                break;
            case 2:
                process.handleCircleDelJson(sharedRspParam);
                break;
            case 3:
                process.handlePushShareJson(sharedRspParam);
                break;
            case 4:
                process.handlePraiseRspJson(sharedRspParam);
                break;
            case 5:
                process.handlePushPraiseJson(sharedRspParam);
                break;
            case 6:
                process.handleForwardRspJson(sharedRspParam);
                break;
            case 7:
                process.handleCircleDelPush(sharedRspParam);
                break;
            case 8:
                process.handleCollectRspJson(sharedRspParam);
                break;
            case 9:
                process.handleDelCollectRspJson(sharedRspParam);
                break;
            case 10:
                process.handleCircleContent(sharedRspParam);
                break;
            case 12:
                process.handleReqComment(sharedRspParam);
                break;
            case 13:
                process.handlePushComment(sharedRspParam);
                break;
            case 14:
                process.handleReqGetCommentAddtion(sharedRspParam);
                break;
            case 15:
                process.handleRefreshShareComm(sharedRspParam);
                break;
            case 16:
                process.handleDelComment(sharedRspParam);
                break;
            case 17:
                process.handleDelCommentPush(sharedRspParam);
                break;
            case 18:
                process.handleRefreshList(sharedRspParam);
                break;
            case 19:
                process.handleReportRspJson(sharedRspParam);
                break;
            case 20:
                process.handleReqCollectList(sharedRspParam);
                break;
            case 21:
                process.handleGetContentList(sharedRspParam);
                break;
            case 22:
                process.handleGetCommenetList(sharedRspParam);
                break;
            case 0xFF: // CircleDefine.CMD_CC_CANCEL_ZAN, sent as cid -1
                process.handleCancelPraiseRspJson(sharedRspParam);
                break;
        }
    }

    /**
     * Returns the handler through a fresh getInstance call rather than the stored field.
     */
    @Override
    protected BaseServiceProcess getServiceProcess() {
        return CircleServiceProcess.getInstance();
    }
}
