/*
 * Tracks, per request key, the time that request was last made, so callers can skip repeating it
 * within a given span. Times are kept in a static in-memory map and also written to the
 * ReqTimeRecordTable through CommonTableManager. Reads check the map first and fall back to the
 * table, caching whatever they find. needReq builds on getLastLog to decide whether the span has
 * run out, and release empties the map and drops the singleton.
 */
package com.dravivan.sdklib.module.common;

import com.dravivan.sdklib.module.common.local.CommonTableManager;
import com.dravivan.sdklib.yueyunsdk.common.IReqTimeManager;
import com.dravivan.sdklib.yueyunsdk.common.entities.ReqTimeLog;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 管理对请求时间的维护
 * manager request time record
 */

public class ReqTimeManager implements IReqTimeManager {

    /**
     * Static, so it outlives any one instance and is cleared only by release.
     */
    private static Map<String, ReqTimeLog> logs = new HashMap<>();

    private static ReqTimeManager instance;

    private ReqTimeManager() {
    }

    public synchronized static ReqTimeManager getInstance() {
        if (instance == null) {
            instance = new ReqTimeManager();
        }
        return instance;
    }

    /**
     * 跟新或插入请求时间
     *
     * @param keys    请求关键字
     * @param reqTime 请求时间
     */
    public void addOrUpdateLogs(List<String> keys, long reqTime) {
        // The map is updated key by key, and the table gets all records in a single batch call
        // afterwards.
        List<ReqTimeLog> records = new ArrayList<>();
        for (String key : keys) {
            ReqTimeLog log = new ReqTimeLog();
            log.setReqTime(reqTime);
            log.setReqKey(key);
            logs.put(key, log);
            records.add(log);
        }
        CommonTableManager.getReqTimeRecordTable().insertOrUpdateLogs(records);
    }

    /**
     * 记录或跟新时间记录
     */
    @Override
    public void addOrUpdateLog(String key, long reqTime) {
        YLog.d("addOrUpdateLog  time:" + reqTime + " key:" + key);
        ReqTimeLog log = new ReqTimeLog();
        log.setReqTime(reqTime);
        log.setReqKey(key);
        logs.put(key, log);

        // The map already holds the new time before the table write runs.
        CommonTableManager.getReqTimeRecordTable().insertOrUpdateOne(log);
    }

    /**
     * 从数据据拉取并查询
     *
     * @param key 查询关键字
     */
    @Override
    public ReqTimeLog getLastLog(String key) {
        ReqTimeLog log = logs.get(key);
        // A null from the table is not cached, so a key never recorded is looked up in the table
        // again on every call.
        if (log == null) {
            log = CommonTableManager.getReqTimeRecordTable().queryOne(key);
            if (log != null) {
                logs.put(key, log);
            }
        }
        return log;
    }

    /**
     * 按时间效力判断是否需要重新请求
     *
     * @param keyParam  记录关键字
     * @param timeSpace 时间效力
     */
    @Override
    public boolean needReq(String keyParam, long timeSpace) {
        YLog.d("needReq timeSpace:" + timeSpace + " keyParam:" + keyParam);
        ReqTimeLog log = getLastLog(keyParam);
        long current = YDateUtils.currentTime();
        // No record means the request has never been made, so it is always needed.
        if (log == null) {
            return true;
        }
        long lastSpace = current - log.getReqTime();

        // Returns false only while the elapsed time is strictly under timeSpace; e.g. reqTime
        // 10,000, current 14,000 and timeSpace 5,000 gives 4,000 and returns false, while current
        // 15,000 returns true.
        if (keyParam.equals(log.getReqKey()) && lastSpace < timeSpace) {
            return false;
        }
        return true;
    }

    /**
     * Clears the shared cache and the instance together, so the next getInstance starts with an
     * empty map and reloads from the table.
     */
    public static void release() {
        logs.clear();
        instance = null;
    }
}
