/*
 * Adapts a ProcessHandler to the SDK by copying a FileTransferParam into the handler's inherited
 * settings and turning each status report (result, current, total) into a call on an
 * FTransCallback with its own code. notify hands each report to one single-thread executor,
 * created on first use, so callbacks run off the reporting thread in the order notify was called.
 * getNetwork and getPubKey supply the TCP layer with the status from ZNetWork and the key from
 * RMLibHelper. Both setfTransParam and setfTransCallback must be called before the first notify,
 * because the queued work dereferences both fields.
 */
package com.dravivan.sdklib.component.filetcp;

import android.os.SystemClock;

import com.dravivan.sdklib.component.filetcp.entities.FTransCallback;
import com.dravivan.sdklib.component.rmlib.RMLibHelper;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;
import com.altarel.tcpserver.info.ProcessHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

@Deprecated
public class FTransTaskHandler extends ProcessHandler {
    /**
     * Passed to every callback; result 1 also writes the real upload file id into it, so the
     * caller sees the same object change.
     */
    private FileTransferParam fTransParam;
    private FTransCallback fTransCallback;
    /**
     * Created on the first notify and reused for every later report on this handler.
     */
    private ExecutorService sigleThreadPool;

    /**
     * Uptime of the last forwarded progress callback; it starts at 0, so the first progress report
     * passes once the device has been up more than 800 ms.
     */
    private long lastUIProgressTime;

    public FileTransferParam getfTransParam() {
        return fTransParam;
    }

    /**
     * The argument must be non-null; note that the file purpose, not the file type, goes into
     * setFileType.
     */
    public void setfTransParam(FileTransferParam fTransParam) {
        this.fTransParam = fTransParam;
        setRemoteIp(fTransParam.getRemoteIp());
        setPort(this.fTransParam.getPort());
        setIid(this.fTransParam.getIid());
        setFileId(this.fTransParam.getFileId());
        setFilePath(this.fTransParam.getFilePath());
        setFileType(this.fTransParam.getFilePurpose());
        setUpLoadType(this.fTransParam.getTransferType());
    }

    public FTransCallback getfTransCallback() {
        return fTransCallback;
    }

    public void setfTransCallback(FTransCallback fTransCallback) {
        this.fTransCallback = fTransCallback;
    }

    /**
     * Returns at once; the mapping below runs later on the executor thread.
     */
    @Override
    public void notify(int result, int current, int total) {
        if(sigleThreadPool == null) {
            sigleThreadPool = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "FTransTaskHandler_sigleThreadPool" + r.hashCode());
                }
            });
        }

        sigleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Progress reports (2) are logged only when they pass the throttle below; every
                // other result is logged each time.
                if (result != 2) {
                    YLog.d("==> errorCode:" + result + " currentSize:" + current + " totalSize:" + total + "\n" + fTransParam.toString(), true);
                }

                // Callbacks never see a zero total; for example, a report of (0, 0) is forwarded
                // as current 0, total 1.
                int safeTotal = total;
                if (safeTotal == 0) {
                    safeTotal = 1;
                }

                // Only transfer type 3 counts as not uploading; any other value is treated as an
                // upload.
                final boolean isUploadMode = getUpLoadType() != 3;

                switch (result) {
                    // Result 0 is dropped without a callback.
                    case 0:
                        break;
                    case 1:
                        // 上传时记录服务端返回的文件id
                        if (isUploadMode) {
                            // getFileId() is the handler's current value, which can differ from
                            // the id in fTransParam; code 10006 fires only when it differs from
                            // the recorded real id, so repeats of the same id fire once.
                            if (!getFileId().equals(fTransParam.getRealUploadfileId())) {
                                YLog.d("notify setRealUploadfileId:" + getFileId() + " initFileId:" + fTransParam.getFileId(), true);
                                fTransParam.setRealUploadfileId(getFileId());
                                fTransCallback.fTransCallback(fTransParam, 10006, current, safeTotal);
                            }
                        }
                        break;
                    case 2:
                        // 限制进度回调频率
                        long uiTime = SystemClock.uptimeMillis();
                        // For example, with the last callback at 10000, a report at 10500 is
                        // dropped and one at 10801 is forwarded; dropped reports are not queued,
                        // so a final progress value can be lost.
                        if (uiTime - lastUIProgressTime > 800L) {
                            YLog.d("==> errorCode:" + result + " currentSize:" + current + " totalSize:" + total + "\n" + fTransParam.toString(), true);
                            fTransCallback.fTransCallback(fTransParam, 10009, current, safeTotal);

                            lastUIProgressTime = uiTime;
                        }
                        break;
                    case 3:
                        fTransCallback.fTransCallback(fTransParam, 10010, current, safeTotal);
                        break;
                    // Result 15 maps to code 0; results 16, 17 and 19 and any unlisted result map
                    // to -1000, 18 to -1006, and 20 to -1008.
                    case 15:
                        fTransCallback.fTransCallback(fTransParam, 0, current, safeTotal);
                        break;
                    case 16:
                        YLog.e("ERR_INIT_FAILD " + fTransParam.toString());
                        fTransCallback.fTransCallback(fTransParam, -1000, current, safeTotal);
                        break;
                    case 17:
                        YLog.e("ERR_CONN_FAILD " + fTransParam.toString());
                        fTransCallback.fTransCallback(fTransParam, -1000, current, safeTotal);
                        break;
                    case 18:
                        YLog.e("ERR_CLOSE_FAILD " + fTransParam.toString());
                        fTransCallback.fTransCallback(fTransParam, -1006, current, safeTotal);
                        break;
                    case 19:
                        YLog.e("ERR_SEND_TIME " + fTransParam.toString());
                        fTransCallback.fTransCallback(fTransParam, -1000, current, safeTotal);
                        break;
                    case 20:
                        YLog.e("ERR_FILE_NOT " + fTransParam.toString());
                        fTransCallback.fTransCallback(fTransParam, -1008, current, safeTotal);
                        break;
                    default:
                        YLog.e("ERR_FILE_OTH " + fTransParam.toString());
                        fTransCallback.fTransCallback(fTransParam, -1000, current, safeTotal);
                        break;
                }
            }
        });
    }

    @Override
    public int getNetwork() {
        // Returned unchanged from ZNetWork, with the value logged.
        int netTypeWithLevel = ZNetWork.getInstance().getTcpStatus();
        YLog.d(" netTypeWithLevel:" + netTypeWithLevel, true);
        return netTypeWithLevel;
    }

    @Override
    public byte[] getPubKey() {
        // Returned as-is; the log line decodes the bytes with the platform default charset.
        byte[] pkeys = RMLibHelper.getPubKey();
        YLog.d("getPubKey():" + new String(pkeys), true);
        return pkeys;
    }
}
