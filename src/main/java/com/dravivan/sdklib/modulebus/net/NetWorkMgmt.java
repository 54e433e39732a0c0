package com.dravivan.sdklib.modulebus.net;

/**
 * 网络处理管理类
 *
 */
public final class NetWorkMgmt {

    /**
     * Built eagerly: loading the class starts NET_THREAD and allocates its 4 MiB queue.
     */
    private static final NetWorkMgmt netWorkMgmt = new NetWorkMgmt();
    private NetThread netThread = null;

    private NetWorkMgmt() {
        netThread = new NetThread();
        netThread.setName("NET_THREAD");
        netThread.start();
    }

    /**
     * 获取网络单例
     *
     * @return 管理对象
     */
    public static NetWorkMgmt getNetWork() {
        return netWorkMgmt;
    }

    /**
     * 添加数据至处理队列中
     *
     * @param mid       模块ID
     * @param cmd       操作命令
     * @param msgId     消息ID
     * @param timeStamp 时间戳
     * @param status    状态
     * @param fiid      发起ID
     * @param tiid      目的ID
     * @param body      消息体
     * @param bodyLen   消息体长度
     */
    public void addData(int mid, int cmd, byte[] msgId, long timeStamp, int status, byte[] fiid, byte[] tiid, byte[] body, int bodyLen) {
        // Can block while all 256 network slots are taken.
        netThread.addData(mid, cmd, msgId, timeStamp, status, fiid, tiid, body, bodyLen);
    }

    /**
     * 网络状态变化通知
     */
    public void netStatus(int status) {
        // Status changes skip the data queue, so they can reach modules before data queued
        // earlier.
        netThread.addNetStatusChange(status);
    }
}
