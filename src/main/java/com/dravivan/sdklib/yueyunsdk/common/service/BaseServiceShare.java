/*
 * Shared registry behind a service. It holds request callbacks and request parameters keyed by
 * msgId string, listener lists keyed by int funcId, and two status observer lists. Each add,
 * remove, put and get on these collections holds one lock. getNotifiers and the two observer-list
 * getters hand out the live collections, so callers such as BaseServiceProcess take getLock()
 * before walking them. getCallback and getParam remove the entry they return, so a stored callback
 * or parameter is usually read once.
 */
package com.dravivan.sdklib.yueyunsdk.common.service;

import android.util.SparseArray;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.StatusObserver;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class BaseServiceShare {

    /**
     * Guards all five collections; getLock exposes it so readers outside this class use the same
     * monitor.
     */
    private final Object lock = new Object();

    /**
     * Keyed by msgId; a callback stays here until a reply for that msgId fetches it with
     * getCallback or it is removed.
     */
    public final Map<String, INotifyCallBack> callbacks = new HashMap<String, INotifyCallBack>();
    protected Map<String, Object> reqObjs = new HashMap<>();
    /**
     * Keyed by funcId; each value is a Vector created on the first addNotify for that id.
     */
    private SparseArray<List<INotifyCallBack>> notifiers=new SparseArray<>();
    protected List<StatusObserver> connectStatusObservers = new LinkedList<>();
    protected List<StatusObserver> dataSyncStatusObserver = new LinkedList<>();
    protected BaseServiceShare() {
    }

    public Object getLock() {
        return lock;
    }

    public void putCallback(String key, INotifyCallBack callback) {

        synchronized (lock) {
            callbacks.put(key, callback);
        }
    }

    /**
     * Reads and removes in one locked step, so two threads asking for the same msgId never both
     * get the callback; a missing key yields null.
     */
    public INotifyCallBack getCallback(String msgId) {

        INotifyCallBack callback = null;
        synchronized (lock) {
            callback = callbacks.get(msgId);
            callbacks.remove(msgId);
        }

        return callback;
    }

    public INotifyCallBack justGetCallback(String msgId) {
        synchronized (lock) {
            return callbacks.get(msgId);
        }
    }

    /**
     * A key mapped to null counts as absent.
     */
    public boolean hasCallback(String msgId) {

        synchronized (lock) {
            return callbacks.get(msgId) != null;
        }
    }

    public void removeCallBack(String msgId){
        synchronized (lock){
            callbacks.remove(msgId);
        }
    }

    public void clearCallBacks(){
        synchronized (lock){
            callbacks.clear();
        }
    }

    /**
     * Duplicates are found through contains, which uses equals, so adding the same observer twice
     * leaves one entry.
     */
    public void addConnectObserver(StatusObserver observer){
        synchronized (lock) {
            if (!connectStatusObservers.contains(observer)) {
                connectStatusObservers.add(observer);
            }
        }
    }

    public void removeConnectObserver(StatusObserver observer){
        synchronized (lock) {
            connectStatusObservers.remove(observer);
        }
    }

    /**
     * 添加数据同步状态观察者
     * @param observer
     */
    public void addDataSyncObserver(StatusObserver observer){
        synchronized (lock) {
            if (!dataSyncStatusObserver.contains(observer)) {
                dataSyncStatusObserver.add(observer);
            }
        }
    }

    public void removeDataSyncObserver(StatusObserver observer){
        synchronized (lock) {
            dataSyncStatusObserver.remove(observer);
        }
    }

    /**
     * Returns the live list, not a copy; walk it while holding getLock().
     */
    public List<StatusObserver> getConnectStatusObservers() {
        return connectStatusObservers;
    }

    public List<StatusObserver> getDataSyncStatusObserver(){
        return dataSyncStatusObserver;
    }

    /**
     * Consumes the entry: later calls for the same msgId get null until putParam runs again.
     */
    public Object getParam(String msgId) {
        Object obj = null;
        synchronized (lock) {
            YLog.d("ykb", "getParam msgId:" + msgId);
            obj = reqObjs.get(msgId);
            reqObjs.remove(msgId);
            YLog.d("ykb", "getParam2 msgId:" + msgId + "==" + obj);
        }
        return obj;
    }

    public Object justGetParam(String msgId) {
        synchronized (lock) {
            YLog.d("ykb", "justGetParam msgId:" + msgId);
            return reqObjs.get(msgId);
        }
    }

    public void removeParam(String msgId){
        synchronized (lock){
            reqObjs.remove(msgId);
        }
    }

    public void clearParams(){
        synchronized (lock) {
            reqObjs.clear();
        }
    }

    /**
     * Same result as justGetParam, without its log line.
     */
    public Object getParamNotRemove(String key) {
        synchronized (lock) {
            Object param = reqObjs.get(key);
            param = reqObjs.get(key);
            return param;
        }
    }

    /**
     * A second put with the same msgSeq replaces the earlier parameter.
     */
    public void putParam(String msgSeq, Object transmitParam) {
        synchronized (lock) {
            YLog.d("ykb", "put msgId=" + msgSeq + ",transmitParam:" + transmitParam);
            reqObjs.put(msgSeq, transmitParam);
        }
    }

    protected abstract BaseService getService();

    public SparseArray<List<INotifyCallBack>> getNotifiers() {
        return notifiers;
    }

    /**
     * Example: two addNotify calls with funcId 5 and the same callback create one Vector that
     * holds the callback once.
     */
    public void addNotify(int funcId, INotifyCallBack notify) {
        synchronized (lock) {
            List<INotifyCallBack> iNotifyCallBacks = notifiers.get(funcId);
            if (iNotifyCallBacks == null) {
                iNotifyCallBacks = new Vector<>();
                notifiers.put(funcId, iNotifyCallBacks);
            }
            if (!iNotifyCallBacks.contains(notify)) {
                iNotifyCallBacks.add(notify);
            }
        }
    }

    /**
     * Removing the last callback leaves an empty list under funcId; notifyUI then walks it without
     * effect.
     */
    public void removeNotify(int funcId, INotifyCallBack notify) {
        synchronized (lock) {
            List<INotifyCallBack> iNotifyCallBacks = notifiers.get(funcId);
            if (iNotifyCallBacks != null) {
                iNotifyCallBacks.remove(notify);
            }
        }
    }
}
