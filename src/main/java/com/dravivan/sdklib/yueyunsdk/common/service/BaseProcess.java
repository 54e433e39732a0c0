/*
 * Feeds each received protocol frame and each status code to a module's service. dataProcess first
 * copies one frame's fields into sharedRspParam and then calls the subclass's taskProcess, which
 * reads that object. The two steps must stay in this order, and each new frame overwrites the last
 * one. notifyStatus routes status codes to connection, data-sync or generic callbacks on the
 * service from getServiceProcess.
 */
package com.dravivan.sdklib.yueyunsdk.common.service;

import com.dravivan.sdklib.utils.ByteUtils;
import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 *
 * @function 数据处理基类
 */
public abstract class BaseProcess implements TaskProcess {

    public static final String TAG = "BaseProcess";
    /**
     * A single object reused for every frame; it holds only the most recent frame until the next
     * dataProcess call refills it.
     */
    protected final RspParam sharedRspParam = new RspParam();

    protected AtomicInteger instanceCount = new AtomicInteger(0);


    protected void setSharedRspParam(int mid, int cid, byte[] fiid,
                                     byte[] tiid, byte[] msgId, long timestamp, int errcode,
                                     int len, byte[] param) {
        YLog.d(TAG, "setSharedRspParam: ");
        sharedRspParam.setMid(mid);
        sharedRspParam.setCid(cid);
        sharedRspParam.setErrcode(errcode);
        sharedRspParam.setMsgId(new String(msgId));
        sharedRspParam.setTimestamp(timestamp);

        // fiid and tiid are cut to the length ByteUtils.returnActualLength reports before
        // decoding, so only that prefix becomes the stored string, while msgId is decoded whole.
        int len1 = ByteUtils.returnActualLength(fiid);
        byte[] dst = new byte[len1];
        System.arraycopy(fiid, 0, dst, 0, len1);

        String strFiid = new String(dst);

        len1 = ByteUtils.returnActualLength(tiid);
        byte[] dst2 = new byte[len1];
        System.arraycopy(tiid, 0, dst2, 0, len1);
        String strTiid = new String(dst2);

        sharedRspParam.setFiid(strFiid);
        sharedRspParam.setTiid(strTiid);

        String paramData = null;
        // A positive len decodes the whole param array, not just len bytes, and stores len as 0; a
        // len of 0 or less leaves param null, never reads the array, and stores len as passed.
        if (len > 0) {// 为了避免异常退出问题
            paramData = new String(param);
            len = 0;
        }

        sharedRspParam.setParam(paramData);
        sharedRspParam.setLen(len);
    }

    /**
     * 判断是否是反馈消息
     */
    protected boolean isRsp() {
        YLog.protocolLog("isRsp:"+sharedRspParam.getErrcode());
        // Any errcode other than -1 counts as a response, so 0 and positive codes both return
        // true.
        return sharedRspParam.getErrcode() != -1;
    }


    @Override
    public void dataProcess(int mid, int cid, byte[] fiid, byte[] tiid,
                            byte[] msgId, long timestamp, int errcode, int len, byte[] param) {
        setSharedRspParam(mid, cid, fiid, tiid, msgId, timestamp, errcode, len, param);
        taskProcess();
    }

    @Override
    public void notifyStatus(int status) {
        YLog.protocolLog("status:"+status);
        // 256, 257 and 1025 go to the connection callback; 1027, 1028 and 1029 report a data-sync
        // change, and 1027 and 1029 then run the first and second ordered sync; 1030 only calls
        // beforeSyncModuleData; any other code calls onStatusChanged without it.
        switch (status) {
            case 256:
            case 257:
            case 1025:
                getServiceProcess().onConnectStatusChanged(status);
                break;
            case 1028:
                // 数据同步相关状态变更
                getServiceProcess().onDataSyncStatusChanged(status);
                break;
            case 1027:
                // 数据同步相关状态变更
                getServiceProcess().onDataSyncStatusChanged(status);
                YLog.d("zhou", "mid= syncModuleDataOrderly start :" + getClass().getSimpleName());
                getServiceProcess().syncModuleDataOrderly();
                YLog.d("zhou", "mid= syncModuleDataOrderly end :" + getClass().getSimpleName());
                break;
            case 1029:
                getServiceProcess().onDataSyncStatusChanged(status);
                YLog.d("zhou", "mid= syncModuleDataOrderly2 start :" + getClass().getSimpleName());
                getServiceProcess().syncModuleDataOrderly2();
                YLog.d("zhou", "mid= syncModuleDataOrderly2 end :" + getClass().getSimpleName());
                break;
            case 1030:
                getServiceProcess().beforeSyncModuleData();
                break;
            default:
                getServiceProcess().onStatusChanged();
                break;
        }
    }

    /**
     * 获取各模块服务
     */

    protected abstract BaseServiceProcess getServiceProcess();

    /**
     * Runs right after sharedRspParam is filled, so it can read the current frame from there.
     */
    protected abstract void taskProcess();

}
