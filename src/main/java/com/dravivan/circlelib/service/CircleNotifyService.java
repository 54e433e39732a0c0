/*
 * Maps the circle notification interface onto the inherited notifier registry: each register or
 * unregister call passes its listener to registNotifier or unRegistNotifier under a fixed numeric
 * key, with one distinct key per notification kind. Eight kinds are covered, from circle updates
 * and pushes to comment, circle and collection additions and deletions. Each unregister method
 * reuses the key of its register method, so a listener stays registered until the matching
 * unregister call for the same kind. The class is abstract, leaving the rest of the service to a
 * subclass.
 */
package com.dravivan.circlelib.service;

import com.dravivan.circlelib.constant.CircleDefine;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.iservice.ICircleNotify;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;

/**
 * <p/>
 * Description:通知服务抽象类，注册、反注册
 */
public abstract class CircleNotifyService extends BaseService implements CircleDefine,
        ICircleNotify {

    /**
     * Needs no setup here, as listeners are kept through the inherited registNotifier and
     * unRegistNotifier calls.
     */
    public CircleNotifyService() {
    }

    /**
     * The update kind has its own key, shared only with unregisterCircleUpdateNotify below.
     */
    @Override
    public void registerCircleUpdateNotify(ICircleCallbackNotify.CircleUpdateNotify circleUpdateNotify) {
        this.registNotifier(335573248, circleUpdateNotify);
    }

    /**
     * Uses the same key as registerCircleUpdateNotify, so it targets the listener registered
     * there.
     */
    @Override
    public void unregisterCircleUpdateNotify(ICircleCallbackNotify.CircleUpdateNotify circleUpdateNotify) {
        this.unRegistNotifier(335573248, circleUpdateNotify);
    }

    /**
     * The push, comment-add and comment-delete pairs below each follow the same pattern with their
     * own key.
     */
    @Override
    public void registerCirclePushNotify(ICircleCallbackNotify.CirclePushNotify circlePushNotify) {
        this.registNotifier(335569664, circlePushNotify);
    }

    @Override
    public void unregisterCirclePushNotify(ICircleCallbackNotify.CirclePushNotify circlePushNotify) {
        this.unRegistNotifier(335569664, circlePushNotify);
    }

    @Override
    public void registerCommentAddNotify(ICircleCallbackNotify.CommentAddNotify commentAddNotify) {
        this.registNotifier(335570688, commentAddNotify);
    }

    @Override
    public void unregisterCommentAddNotify(ICircleCallbackNotify.CommentAddNotify commentAddNotify) {
        this.unRegistNotifier(335570688, commentAddNotify);
    }

    @Override
    public void registerCommentDeleteNotify(ICircleCallbackNotify.CommentDeleteNotify commentDeleteNotify) {
        this.registNotifier(335570944, commentDeleteNotify);
    }

    @Override
    public void unregisterCommentDeleteNotify(ICircleCallbackNotify.CommentDeleteNotify commentDeleteNotify) {
        this.unRegistNotifier(335570944, commentDeleteNotify);
    }

    /**
     * Circle add and delete, and collection add and delete, also each keep one key across their
     * register and unregister methods.
     */
    @Override
    public void registerCircleAddNotify(ICircleCallbackNotify.CircleAddNotify circleAddNotify) {
        this.registNotifier(335571200, circleAddNotify);
    }

    @Override
    public void unregisterCircleAddNotify(ICircleCallbackNotify.CircleAddNotify circleAddNotify) {
        this.unRegistNotifier(335571200, circleAddNotify);
    }

    @Override
    public void registerCircleDeleteNotify(ICircleCallbackNotify.CircleDeleteNotify circleDeleteNotify) {
        this.registNotifier(335572992, circleDeleteNotify);
    }

    @Override
    public void unregisterCircleDeleteNotify(ICircleCallbackNotify.CircleDeleteNotify circleDeleteNotify) {
        this.unRegistNotifier(335572992, circleDeleteNotify);
    }

    @Override
    public void registerCollectionAddNotify(ICircleCallbackNotify.CollectionAddNotify collectionAddNotify) {
        this.registNotifier(335573504, collectionAddNotify);
    }

    @Override
    public void unregisterCollectionAddNotify(ICircleCallbackNotify.CollectionAddNotify collectionAddNotify) {
        this.unRegistNotifier(335573504, collectionAddNotify);
    }

    @Override
    public void registerCollectionDeleteNotify(ICircleCallbackNotify.CollectionDeleteNotify collectionDeleteNotify) {
        this.registNotifier(335573760, collectionDeleteNotify);
    }

    @Override
    public void unregisterCollectionDeleteNotify(ICircleCallbackNotify.CollectionDeleteNotify collectionDeleteNotify) {
        this.unRegistNotifier(335573760, collectionDeleteNotify);
    }
}
