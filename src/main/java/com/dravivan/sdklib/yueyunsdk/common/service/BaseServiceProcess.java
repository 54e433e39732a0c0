/*
 * Base for service handlers that turn SDK responses and notifications into UI callbacks and
 * acknowledgements. Work runs on three threads: the main looper for every callback and observer
 * call, a lazily created process thread for data handling, and a lazily created ack thread that
 * sends acks through SdkManager. Per-request callbacks, parameters, notifier lists and observer
 * lists live in the subclass's BaseServiceShare, and each walk over its lists holds the share's
 * lock. commonHandle separates a reply (errcode not -1) from an unsolicited notification (errcode
 * -1): replies go to the request's callback and, on a final error code of 0, also to funcId
 * listeners, while notifications go only to listeners. The two syncModuleDataOrderly methods block
 * their caller until this instance is notified.
 */
package com.dravivan.sdklib.yueyunsdk.common.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.utils.WakeLockUtils;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.StatusObserver;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public abstract class BaseServiceProcess {
    public static final String TAG = BaseServiceProcess.class.getSimpleName();

    /**
     * Bound to the main looper when the object is built; main() posts every UI-facing callback and
     * observer call through it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on first use by checkAckHandler and replaced once its thread has died, so ack() can
     * always post without blocking the caller.
     */
    protected Handler mAckHandler;
    /**
     * Runs on a thread named by getProcessThreadName, created on the first process() call; posted
     * work runs off the main thread in posting order.
     */
    private Handler mProcessHandler;

    protected void main(Runnable runnable) {
        if (runnable != null) {
            mHandler.post(runnable);
        }
    }

    /**
     * A handler whose looper thread has ended, for example after its looper quit, cannot run work,
     * so it is dropped and a fresh HandlerThread is started.
     */
    protected void checkAckHandler() {
        if (mAckHandler == null) {
            createNewAckHandler();
        } else {
            boolean isAlive = mAckHandler.getLooper().getThread().isAlive();
            YLog.d(TAG, "checkAckHandler: " + isAlive);
            if (!isAlive) {
                createNewAckHandler();
            }
        }
    }

    private void createNewAckHandler() {

        // The thread must be started before getLooper(), which waits until the looper exists; an
        // ended thread is never restarted.
        HandlerThread handlerThread = new HandlerThread(getAckThreadName());
        handlerThread.start();
        mAckHandler = new Handler(handlerThread.getLooper());
    }

    private void checkProcessHandler() {
        if (mProcessHandler == null) {
            createNewProcessHandler();
        } else {
            boolean isAlive = mProcessHandler.getLooper().getThread().isAlive();
            Log.d(TAG, "checkWorkHandler: " + isAlive);

            if (!isAlive) {
                createNewProcessHandler();
            }
        }
    }

    private void createNewProcessHandler() {
        HandlerThread handlerThread = new HandlerThread(getProcessThreadName());
        handlerThread.start();
        mProcessHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * 处理data数据,放在工作线程处理
     *
     * @param runnable
     */
    protected void process(Runnable runnable) {
        // A null runnable is ignored and no thread is created for it.
        if (runnable != null) {
            checkProcessHandler();
            mProcessHandler.post(runnable);
        }
    }

    protected abstract String getProcessThreadName();

    protected void callbackUI(RspParam rspParam) {
        callbackUI(rspParam, null);
    }

    protected void callbackUI(RspParam rspParam, Object data) {
        callbackUI(rspParam, null, data);
    }

    protected void callbackUI(RspParam rspParam, Integer funcId, Object data) {
        callbackUI(rspParam, funcId, data, null);
    }

    /**
     * All callbackUI overloads end here; a null funcId or errorCode means the defaults chosen in
     * postCallback.
     */
    protected void callbackUI(RspParam rspParam, Integer funcId, Object data, Integer errorCode) {
        postCallback(rspParam, data, funcId, errorCode);
    }

    protected boolean isRspSuccess(RspParam rspParam) {
        // Only errcode 0 counts as success; any other value, -1 included, does not.
        return rspParam.getErrcode() == 0;
    }

    protected boolean isRsp(RspParam rspParam) {
        YLog.d("isRsp:" + (rspParam.getErrcode() != -1));
        // An errcode of -1 marks an unsolicited notification rather than a reply to a request.
        return rspParam.getErrcode() != -1;
    }

    protected void commonHandle(RspParam rspParam) {
        commonHandle(rspParam, null);
    }

    /**
     * A reply builds its payload from onSuccess when errcode is 0 and from onFailure otherwise,
     * then goes through postCallback with the handler's funcId and custom error code. A
     * notification always calls onSuccess but broadcasts only when isPostUI is true. Without a
     * handler, a reply posts null data and a notification broadcasts null under the default
     * funcId. Example: errcode 3 with a handler calls onFailure and reaches only the request
     * callback, unless the handler supplies a custom error code of 0.
     */
    protected void commonHandle(RspParam rspParam, RspHandle rspHandle) {
        if (isRsp(rspParam)) {
            if (rspHandle != null) {
                Object data = isRspSuccess(rspParam) ? rspHandle.onSuccess() : rspHandle.onFailure();
                postCallback(rspParam, data, rspHandle.getFuncId(), rspHandle.getCustomErrorCode());
            } else {
                postCallback(rspParam, null, null, null);
            }

        } else {
            if (rspHandle != null) {
                Object data = rspHandle.onSuccess();
                if (rspHandle.isPostUI()) {
                    postNotify(rspParam, rspHandle.getFuncId(), data);
                }
            } else {
                postNotify(rspParam, null, null);
            }

        }
    }

    /**
     * A null funcId falls back to UIData.createDefaultFuncId(mid, cid) and a null errorCode to the
     * response errcode. getCallback removes the request callback from the share, so a second reply
     * with the same msgId finds none unless one was put again. Listeners are told only when the
     * final error code is 0, even when no request callback exists. Example: errcode 0 with custom
     * code 7 reaches the callback but no listeners.
     */
    private void postCallback(RspParam rspParam, Object data, Integer funcId, Integer errorCode) {
        final UIData uiData = new UIData(funcId == null ? UIData.createDefaultFuncId(rspParam.getMid(), rspParam.getCid()):funcId,
                errorCode == null? rspParam.getErrcode():errorCode, data);

        if (getServiceShare().hasCallback(rspParam.getMsgId())) {

            YLog.d("callback funcId:" + Integer.toHexString(uiData.getFuncId()));
            runOnUIThread(getServiceShare().getCallback(rspParam.getMsgId()), uiData);
        } else {
            YLog.d("callback not found");
        }

        if (uiData.getErrorCode() == 0) {
            notifyUI(uiData.getFuncId(), uiData.getData());
        }
    }

    /**
     * Nothing is posted for a null notifier; both the log line and the call run later on the main
     * thread.
     */
    private void runOnUIThread(final INotifyCallBack notifier, final UIData uiData) {
        if (notifier == null) {
            return;
        }
        main(new Runnable() {

            @Override
            public void run() {
                YLog.d("notifyCallBack()"
                        + " funcId:0x" + Integer.toHexString(uiData.getFuncId())
                        + " mid:0x" + Integer.toHexString(uiData.getMid())
                        + " cid:0x" + Integer.toHexString(uiData.getCid())
                        + " errorCode:" + uiData.getErrorCode()
                        + " data:" + ((uiData.getData() != null) ? uiData.getData().getClass() : "nullcallback:" + String.valueOf(notifier.getClass())));
                notifier.notifyCallBack(uiData);
            }
        });
    }

    private void runOnUIThread(final INotifyCallBack notifier, final Object data) {
        if (notifier == null) {
            return;
        }
        main(new Runnable() {
            @Override
            public void run() {
                notifier.notifyCallBack(data);
            }
        });
    }

    public void notifyUI(int funcId) {
        notifyUI(funcId, null);
    }

    /**
     * Each listener registered for funcId gets its own UIData. The share lock covers only the walk
     * over the list, so the listeners themselves run on the main thread after it is released. With
     * no list for funcId, nothing happens.
     */
    public void notifyUI(int funcId, Object data) {
        synchronized (getServiceShare().getLock()) {
            List<INotifyCallBack> callbacks = getServiceShare().getNotifiers().get(funcId);
            if (callbacks != null) {
                for (INotifyCallBack callback : callbacks) {
                    runOnUIThread(callback, new UIData(funcId, data));
                }
            }
        }
    }

    private void postNotify(RspParam rspParam, Integer funcId, Object data) {
        // Same default funcId rule as postCallback, but no error code or request callback is
        // involved.
        int i = funcId == null ? UIData.createDefaultFuncId(rspParam.getMid(), rspParam.getCid()) : funcId;
        notifyUI(i, data);
    }

    /**
     * Returns at once; the ack is built and sent later on the ack thread with an empty payload.
     */
    public void ack(final RspParam rspParam) {
        checkAckHandler();
        mAckHandler.post(new Runnable() {
            @Override
            public void run() {
                ack(rspParam, null);
            }
        });

    }

    /**
     * Answers a message with a request that echoes its mid, cid and msgId, copies fiid to fromIId
     * and tiid to toIId, and uses ack type 0. A null or empty msg sends a zero-length array.
     * Otherwise getBytes() uses the platform default charset, so "ok" gives len 2. The value
     * returned by asyncRequest is only logged.
     */
    public void ack(final RspParam rspParam, String msg) {

        ReqParam reqParam = new ReqParam();
        reqParam.setMid(rspParam.getMid());
        reqParam.setCid(rspParam.getCid());
        reqParam.setMsgId(rspParam.getMsgId());
        reqParam.setFromIId(rspParam.getFiid());
        reqParam.setToIId(rspParam.getTiid());
        reqParam.setAckType(0);
        if (!TextUtils.isEmpty(msg)) {
            byte[] result = msg.getBytes();
            reqParam.setData(result);
            reqParam.setLen(result.length);
        } else {
            byte[] result = "".getBytes();
            reqParam.setData(result);
            reqParam.setLen(result.length);
        }
        long ackRsp = asyncRequest(reqParam);

        YLog.d(getClass().getSimpleName(), "ackSeq = " + rspParam.getMsgId() + ",ackRsp:" + ackRsp);
    }

    /**
     * Every outgoing request in this class passes through here; subclasses can override it.
     */
    protected long asyncRequest(ReqParam reqParam) {
        return SdkManager.getInstance().asyncRequest(reqParam);
    }

    /**
     * Returns the parameter stored under msgId and removes it from the share. It yields null when
     * the entry is absent or when the lookup throws, and the exception is logged.
     */
    protected <T> T getParam(String msgId) {
        T result = null;
        try {
            result = (T) getServiceShare().getParam(msgId);
        } catch (Exception e) {
            YLog.e("getParam:" + msgId);
            YLog.e(e);
        }
        return result;
    }

    /**
     * Like getParam, but leaves the entry in place for a later getParam.
     */
    protected <T> T justGetParam(String msgId) {
        T result = null;
        try {
            result = (T) getServiceShare().justGetParam(msgId);
        } catch (Exception e) {
            YLog.e("getParam msgId:" + msgId);
            YLog.e(e);
        }
        return result;
    }

    protected Object getParamNotRemove(String msgId) {
        return getServiceShare().getParamNotRemove(msgId);
    }

    protected INotifyCallBack getCallback(String msgId) {
        return getServiceShare().getCallback(msgId);
    }

    protected INotifyCallBack justGetCallback(String msgId) {
        return getServiceShare().justGetCallback(msgId);
    }

    public abstract BaseServiceShare getServiceShare();

    public abstract int getServiceId();

    public abstract void beforeSyncModuleData();

    protected abstract void syncModuleData();

    protected abstract String getAckThreadName();

    /**
     * Wakes one thread waiting on this instance, which is how syncModuleDataOrderly2 releases its
     * caller.
     */
    protected void syncModuleData2() {
        synchronized (this) {
            this.notify();
        }
    }


    /**
     * Runs syncModuleData on a new thread and blocks the calling thread in wait() until notify()
     * or notifyAll() is called on this instance. An interrupt ends the wait early and is only
     * logged. The caller releases the wake lock after starting the worker and before waiting.
     */
    public void syncModuleDataOrderly() {
        YLog.d("mira", "mid= syncModuleDataOrderly :" + this.getClass().getSimpleName());
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {

                // The worker holds a wake lock for at most 5 000 ms and pauses 20 ms. It starts
                // while the caller holds this monitor, which only wait() releases, so no notify()
                // on this instance can come before the wait.
                WakeLockUtils.acquireWakeLockTimeout(5 * 1000);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The caller stays in wait() until something notifies this instance; unlike
                // syncModuleData2, nothing in this class does so after this call.
                syncModuleData();
            }
        });

        synchronized (this) {
            worker.start();
            try {
                WakeLockUtils.releaseWakeLock();
                YLog.protocolLog(this.getClass().getSimpleName() + " wait()");
                this.wait();
                YLog.protocolLog(this.getClass().getSimpleName() + " 唤醒");
            } catch (InterruptedException e) {
                YLog.e(e);
            }
        }
    }

    public abstract void onStatusChanged();

    /**
     * The observer list is the share's live list, so it is walked under the share lock. Each
     * observer runs later on the main thread with the status captured here.
     */
    public void onConnectStatusChanged(final int status) {

        Log.d(TAG, "onConnectStatusChanged: " + status);

        synchronized (getServiceShare().getLock()) {
            List<StatusObserver> connectStatusObservers = getServiceShare().getConnectStatusObservers();
            Log.d(TAG, "onConnectStatusChanged: " + connectStatusObservers);
            for (final StatusObserver observer : connectStatusObservers) {
                main(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "onConnectStatusChanged run: " + String.valueOf(observer) + "--" + status);
                        observer.onStatusChanged(status);
                    }
                });
            }

        }
    }


    /**
     * Same blocking pattern, but the worker calls syncModuleData2, which notifies right after the
     * 20 ms pause, so the caller resumes without any module work being done here.
     */
    public void syncModuleDataOrderly2() {
        YLog.d("mira", "mid= syncModuleDataOrderly2 :" + this.getClass().getSimpleName());
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {

                WakeLockUtils.acquireWakeLockTimeout(5 * 1000);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                syncModuleData2();
            }
        });

        synchronized (this) {
            worker.start();
            try {
                WakeLockUtils.releaseWakeLock();
                YLog.protocolLog(this.getClass().getSimpleName() + " wait()");
                this.wait();
                YLog.protocolLog(this.getClass().getSimpleName() + " 唤醒");
            } catch (InterruptedException e) {
                YLog.e(e);
            }
        }
    }

    /**
     * Same delivery as onConnectStatusChanged, applied to the data-sync observer list.
     */
    public void onDataSyncStatusChanged(final int status) {

        Log.d(TAG, "onDataSyncStatusChanged: " + status);

        synchronized (getServiceShare().getLock()) {
            List<StatusObserver> observers = getServiceShare().getDataSyncStatusObserver();
            for (final StatusObserver observer : observers) {
                main(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "run: " + String.valueOf(observer) + "--" + status);
                        observer.onStatusChanged(status);
                    }
                });
            }
        }

    }
}
