/*
 * Per-module worker that holds raw frames in a 512-slot ring of fixed 16384-byte buffers and
 * passes each one, decoded, to its TaskProcess on this thread. addData copies a frame into the
 * next slot; run loops on getMsgByte, which waits for data, decodes the slot at getPosi into
 * fields through parseMsg, then calls dataProcess. The decoded fields are instance state reused
 * for every frame, so they hold one frame's values only during that call. Frame layout: byte 0
 * mid, 1 cmd, 2..19 message id, 20..27 timestamp, 28..31 status, 32..51 fiid, 52..71 tiid, 72..75
 * body length, then the body from 76.
 */
package com.dravivan.sdklib.modulebus.net;

import com.dravivan.sdklib.modulebus.conf.ProtocolConf;
import com.dravivan.sdklib.modulebus.util.ByteTools;
import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 业务处理主线程（业务线程）
 */

final class ModThread extends Thread {

    public final static String TAG = "ModThread";

    private final int MAX_QUENUE = 512;
    private int       current    = 0;

    private int            savePosi = 0;
    private int            getPosi  = 0;
    private ReentrantLock lock     = null;
    private Condition     notEmpty = null;
    private Condition     fullEmpty           = null;
    private int mid;
    private int cmd;
    private int status;
    private long timestamp;
    private byte[] fiid;
    private byte[] tiid;
    private byte[] msgIdFullBytes;
    private byte[] body;
    private int bodyLen;
    private TaskProcess buess              = null;
    private byte[][]      queue;


    /**
     * A null process throws before the 8 MiB queue (512 × 16384 bytes) is allocated.
     */
    public ModThread(TaskProcess buess) throws Exception {
        msgIdFullBytes = new byte[18];
        fiid = new byte[20];
        tiid = new byte[20];
        if (buess == null) {
            throw new Exception("PROCESS IS NULL!!!");
        }
        this.buess = buess;
        queue = new byte[MAX_QUENUE][ProtocolConf.MAX_BYTE_LEN];
        this.lock = new ReentrantLock();
        this.notEmpty = lock.newCondition();
        this.fullEmpty = lock.newCondition();
    }

    @Override
    public void run() {
        // Never exits; each pass handles at most one frame.
        while (true) {
            getMsgByte();
        }
    }

    /**
     * 根据通讯规范对数据的处理
     */
    private void parseMsg() {
        // MID
        this.mid = this.queue[this.getPosi][0] & 0xFF;
        // CMD
        this.cmd = queue[this.getPosi][1] & 0xFF;
        //msg
        System.arraycopy(this.queue[this.getPosi], 2, this.msgIdFullBytes, 0, 18);
        //timestamp
        this.timestamp = ByteTools.byte8ToLong(this.queue[this.getPosi], 20);
        // 响应状态
        this.status = ByteTools.byte4ToInt(this.queue[this.getPosi], 28);
        //instanceId
        System.arraycopy(this.queue[this.getPosi], 32, this.fiid, 0, 20);
        // Target instance id, bytes 52..71.
        System.arraycopy(this.queue[this.getPosi], 52, this.tiid, 0, 20);
        //bodylen
        this.bodyLen = ByteTools.byte4ToInt(this.queue[this.getPosi], 72);
        // The length must fit after the 76-byte header: at most 16384 - 76 = 16308; a negative or
        // larger value is treated as 0.
        if (this.bodyLen < 0 || this.bodyLen > this.queue[this.getPosi].length - 76) {
            this.bodyLen = 0;
        }
        YLog.d(TAG, "parseMsg msgId:" + new String(this.msgIdFullBytes) + ",bodyLen:" + this.bodyLen);
        // A new array of exactly bodyLen bytes is copied from offset 76.
        if (this.bodyLen != 0) {
            this.body = new byte[this.bodyLen];
            System.arraycopy(this.queue[this.getPosi], 76, this.body, 0, this.bodyLen);
        }
    }

    /**
     * 添加数据到队列中去
     *
     * @param body
     * @return
     */
    public int addData(byte[] body) {
        // Copies body.length bytes into the slot; a frame longer than 16384 throws inside the try,
        // is logged, and the counters are not advanced. Always returns 0.
        ReentrantLock tmpLock = this.lock;
        try {
            tmpLock.lock();
            // With 512 frames pending, waits until getMsgByte signals fullEmpty after taking one.
            if (current >= this.MAX_QUENUE) {
                fullEmpty.await();
            }

            if (savePosi >= this.MAX_QUENUE) {
                savePosi = 0;
            }
            // 直接把body添加到队列中
            System.arraycopy(body, 0, this.queue[savePosi], 0, body.length);

            // Advance only after the copy, so the consumer never sees an unfilled slot.
            savePosi++;
            current++;
            notEmpty.signalAll();
        } catch (Exception e) {
            YLog.e(e);
            return 0;
        } finally {
            tmpLock.unlock();
        }
        return 0;
    }

    /**
     * 获取业务模块处理器
     *
     * @return
     */
    public TaskProcess getBuess() {
        return this.buess;
    }

    /**
     * 从队列中获取数据
     */
    private void getMsgByte() {
        ReentrantLock tmpLock = this.lock;
        try {
            tmpLock.lock();
            // The loop re-checks the count after every wake-up before reading a slot.
            while (current <= 0) {
                try {
                    notEmpty.await();
                } catch (Exception e) {
                    YLog.e(e);
                }
            }


            if (this.getPosi >= MAX_QUENUE) {
                getPosi = 0;
            }
            // parseMsg reads queue[getPosi], so it must run before getPosi advances.
            parseMsg();
            getPosi++;
            current--;
            // dataProcess runs while the lock is held, so addData callers block for the whole time
            // it runs.
            buess.dataProcess(mid, cmd, fiid, tiid, msgIdFullBytes, timestamp, status, bodyLen, body);
            fullEmpty.signalAll();
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            tmpLock.unlock();
        }
    }

}
