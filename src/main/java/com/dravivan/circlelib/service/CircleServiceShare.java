/*
 * Keeps five sets of ids for requests already in flight: a caller inserts an id before sending and
 * removes it when the request ends, and a false insert means the same id is already pending. All
 * set access goes through the lock from getLock() because HashSet is not thread-safe.
 */
package com.dravivan.circlelib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

import java.util.HashSet;
import java.util.Set;

/**
 * 朋友圈模块共享状态：进行中的点赞、取消赞、收藏、取消收藏请求与发送中的分享，防止同一对象重复请求。
 */
final class CircleServiceShare extends BaseServiceShare {

    /**
     * Volatile so the double-checked lazy creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile CircleServiceShare instance;

    private final Set<String> praiseReqs = new HashSet<>();
    private final Set<String> unPraiseReqs = new HashSet<>();
    private final Set<String> collectReqs = new HashSet<>();
    private final Set<String> unCollectReqs = new HashSet<>();
    private final Set<String> sendingTasks = new HashSet<>();

    private CircleServiceShare() {
    }

    public static CircleServiceShare getInstance() {
        if (instance == null) {
            synchronized (CircleServiceShare.class) {
                if (instance == null) {
                    instance = new CircleServiceShare();
                }
            }
        }
        return instance;
    }

    @Override
    protected BaseService getService() {
        // Ties this shared state to CircleService's single instance.
        return CircleService.getInstance();
    }

    /**
     * @return false 该分享已有点赞请求在进行中
     */
    public boolean insertPraiseReq(String shareId) {
        return insert(praiseReqs, shareId);
    }

    public void removePraiseReq(String shareId) {
        remove(praiseReqs, shareId);
    }

    public boolean insertUnPraiseReq(String shareId) {
        return insert(unPraiseReqs, shareId);
    }

    public void removeUnPraiseReq(String shareId) {
        remove(unPraiseReqs, shareId);
    }

    public boolean insertCollectReq(String contentId) {
        return insert(collectReqs, contentId);
    }

    public void removeCollectReq(String contentId) {
        remove(collectReqs, contentId);
    }

    public boolean insertUnCollectReq(String collectId) {
        return insert(unCollectReqs, collectId);
    }

    public void removeUnCollectReq(String collectId) {
        remove(unCollectReqs, collectId);
    }

    public void removeSendingTask(String circleId) {
        remove(sendingTasks, circleId);
    }

    /**
     * Set.add returns false for a duplicate, which is how the public insert methods report a
     * request already in progress.
     */
    private boolean insert(Set<String> set, String id) {
        synchronized (getLock()) {
            return set.add(id);
        }
    }

    /**
     * Removing an id that is absent does nothing, so removing after a failed or skipped request
     * needs no check first.
     */
    private void remove(Set<String> set, String id) {
        synchronized (getLock()) {
            set.remove(id);
        }
    }
}
