/*
 * Single network-side queue between incoming packets and module dispatch. addData checks the body
 * length, then packs the header fields and body, in the same layout ModThread decodes, into one of
 * 256 fixed 16384-byte slots. run loops on getMsgByte, which copies the oldest slot and hands it
 * to the business dispatcher, which routes it by its first byte. Network status values skip this
 * queue and go straight to netStatusChange.
 */
package com.dravivan.sdklib.modulebus.net;

import com.dravivan.sdklib.modulebus.conf.ProtocolConf;
import com.dravivan.sdklib.modulebus.util.ByteTools;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 网络数据处理线程，按MID分发到业务模块
 */
final class NetThread extends Thread {

    public final static String TAG = "NetThread";

    /**
     * 256 slots × 16384 bytes is about 4 MiB, allocated in the constructor.
     */
    private final int MAX_QUENUE = 256;
    private int current = 0;

    private int savePosi = 0;
    private int getPosi = 0;
    private ReentrantLock lock = null;
    private Condition notEmpty = null;
    private Condition fullEmpty = null;
    public ModThread midThread = null;

    /**
     * Points at the slot being dispatched, not a copy.
     */
    byte[] tmp = null;
    private byte[][] queue;

    /**
     * 初使化线程队列
     */
    public NetThread() {
        queue = new byte[MAX_QUENUE][ProtocolConf.MAX_BYTE_LEN];
        lock = new ReentrantLock();
        notEmpty = lock.newCondition();
        fullEmpty = lock.newCondition();
    }

    /**
     * 监听队列中是否有数据,如果有就处理
     */
    @Override
    public void run() {
        while (true) {
            try {
                getMsgByte();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 网络状态变化通知
     *
     * @param status
     */
    public void addNetStatusChange(int status) {
        // 通知后续的业务
        BusinessMgmt.getNetBusiness().netStatusChange(status);
    }

    /**
     * 往队列添加数据
     *
     * @param mid
     * @param cmd
     * @param msgId
     * @param timeStamp
     * @param status
     * @param fiid
     * @param tiid
     * @param body
     * @param bodyLen
     */
    public void addData(int mid, int cmd, byte[] msgId, long timeStamp, int status, byte[] fiid, byte[] tiid, byte[] body, int bodyLen) {
        // Accepts bodyLen from 0 to 16308 (16384 minus the 76-byte header), and when it is
        // positive the body must hold that many bytes. For example, 16309 is rejected; a rejected
        // frame is logged and dropped before the lock is taken.
        if (bodyLen < 0 || bodyLen > ProtocolConf.MAX_BYTE_LEN - 76
                || (bodyLen > 0 && (body == null || body.length < bodyLen))) {
            YLog.e("MID[" + mid + "] invalid bodyLen:" + bodyLen);
            return;
        }
        ReentrantLock tmpLock = this.lock;
        try {
            tmpLock.lock();
            // Blocks the producer while all 256 slots are pending.
            while (current >= this.MAX_QUENUE) {
                fullEmpty.await();
            }

            if (this.savePosi >= this.MAX_QUENUE) {
                savePosi = 0;
            }
            // Writes into queue[savePosi] before savePosi advances.
            setBody(mid, cmd, msgId, timeStamp, status, fiid, tiid, body, bodyLen);
            this.savePosi++;
            this.current++;
            notEmpty.signalAll();
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            tmpLock.unlock();
        }
    }

    /**
     * mid and cmd keep only their low 8 bits, e.g. 0x112 is stored as 0x12. msgId needs at least
     * 18 bytes and fiid and tiid at least 20; a shorter array makes arraycopy throw, which addData
     * logs without advancing the counters.
     */
    private void setBody(int mid, int cmd, byte[] msgId, long timeStamp, int status, byte[] fiid, byte[] tiid, byte[] body, int bodyLen) {

        // The logged length comes from body.length, not bodyLen.
        YLog.d(TAG, "NetThread mid=" + ": setBody: ,msgId" + new String(msgId) + ",bodyLen:" + (body == null ? 0 : body.length));

        this.queue[this.savePosi][0] = (byte) mid;
        this.queue[this.savePosi][1] = (byte) cmd;
        System.arraycopy(msgId, 0, this.queue[this.savePosi], 2, 18);
        ByteTools.longTobyte8(timeStamp, this.queue[this.savePosi], 20);
        ByteTools.intToByte4(status, this.queue[this.savePosi], 28);
        System.arraycopy(fiid, 0, this.queue[this.savePosi], 32, 20);
        System.arraycopy(tiid, 0, this.queue[this.savePosi], 52, 20);
        // The length is stored so ModThread can clamp and copy exactly this many bytes.
        ByteTools.intToByte4(bodyLen, this.queue[this.savePosi], 72);
        if (bodyLen > 0) {
            // Bytes after the body keep whatever an earlier frame left in this slot.
            System.arraycopy(body, 0, this.queue[savePosi], 76, bodyLen);
        }
    }

    /**
     * 从队列中获取数据并处理
     */
    public void getMsgByte() {
        ReentrantLock tmpLock = this.lock;
        try {
            tmpLock.lock();
            if (current <= 0) {
                try {
                    notEmpty.await();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (getPosi >= this.MAX_QUENUE) {
                getPosi = 0;
            }

            tmp = this.queue[this.getPosi];
            getPosi++;
            // dispatchTask runs while this lock is held, so a module whose ring is full stalls
            // this thread and every addData caller.
            current--;

            // 复制一份数据
            byte[] dataByte = new byte[tmp.length];
            // The whole 16384-byte slot is copied so the slot can be reused; ModThread then copies
            // all of it into one of its own slots.
            System.arraycopy(tmp, 0, dataByte, 0, tmp.length);

            // 分发到module对应的buess中
            BusinessMgmt.getNetBusiness().dispatchTask(dataByte);

            fullEmpty.signalAll();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            tmpLock.unlock();
        }
    }
}
