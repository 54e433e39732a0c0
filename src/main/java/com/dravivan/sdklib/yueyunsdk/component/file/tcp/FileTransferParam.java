/*
 * Extends the transfer task entity with per-transfer connection details: the TCP server address,
 * an optional custom HTTP server, a task id, a request sequence and the result of adding to the
 * queue. All fields are plain mutable state set after construction, so numeric fields default to 0
 * and strings to null.
 */
package com.dravivan.sdklib.yueyunsdk.component.file.tcp;

import com.dravivan.sdklib.component.filetcp.entities.FTransTaskEntity;

/**
 * 文件传输参数：传输任务加上本次传输的服务器地址、任务 id 与请求序号
 */
public class FileTransferParam extends FTransTaskEntity {

    private String taskId;
    private String remoteIp;
    private int port;
    /** 自定义 http 下载服务器，未设置时用默认文件服务器 */
    private String customHttpIp;
    private int customHttpPort;
    /**
     * The sequence is a short, so it ranges from -32768 to 32767 and wraps past the top if
     * incremented.
     */
    private short reqSequence;
    /** 加入传输队列的结果 */
    private int addToTaskQueueRet;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getCustomHttpIp() {
        return customHttpIp;
    }

    public void setCustomHttpIp(String customHttpIp) {
        this.customHttpIp = customHttpIp;
    }

    public int getCustomHttpPort() {
        return customHttpPort;
    }

    public void setCustomHttpPort(int customHttpPort) {
        this.customHttpPort = customHttpPort;
    }

    public short getReqSequence() {
        return reqSequence;
    }

    public void setReqSequence(short reqSequence) {
        this.reqSequence = reqSequence;
    }

    public int getAddToTaskQueueRet() {
        return addToTaskQueueRet;
    }

    public void setAddToTaskQueueRet(int addToTaskQueueRet) {
        this.addToTaskQueueRet = addToTaskQueueRet;
    }

    /**
     * 文件用途，即文件分类
     */
    public String getFilePurpose() {
        // Purpose has no field of its own and reads the inherited file category.
        return getFileCategory();
    }

    @Override
    public String toString() {
        // Appends to the parent's text, so an unset remote address prints as "remote:null:0".
        return super.toString() + " taskId:" + taskId + " remote:" + remoteIp + ":" + port
                + " customHttp:" + customHttpIp + ":" + customHttpPort + " reqSequence:" + reqSequence;
    }
}
