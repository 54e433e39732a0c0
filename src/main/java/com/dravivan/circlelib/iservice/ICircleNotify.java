/*
 * Listener registration contract for circle events. Each event kind has a register and an
 * unregister method that take the matching callback type from ICircleCallbackNotify: post added,
 * deleted or updated, collection added or deleted, comment added or deleted, and pushed posts.
 * ICircleService extends this interface, so the service returned by CircleManager.getService
 * offers all of these methods.
 */
package com.dravivan.circlelib.iservice;

import com.dravivan.circlelib.constant.ICircleCallbackNotify;

public interface ICircleNotify {

    void registerCircleAddNotify(ICircleCallbackNotify.CircleAddNotify callback);

    void unregisterCircleAddNotify(ICircleCallbackNotify.CircleAddNotify callback);

    void registerCircleDeleteNotify(ICircleCallbackNotify.CircleDeleteNotify callback);

    void unregisterCircleDeleteNotify(ICircleCallbackNotify.CircleDeleteNotify callback);

    void registerCircleUpdateNotify(ICircleCallbackNotify.CircleUpdateNotify callback);

    void unregisterCircleUpdateNotify(ICircleCallbackNotify.CircleUpdateNotify callback);

    void registerCollectionAddNotify(ICircleCallbackNotify.CollectionAddNotify callback);

    void unregisterCollectionAddNotify(ICircleCallbackNotify.CollectionAddNotify callback);

    void registerCollectionDeleteNotify(ICircleCallbackNotify.CollectionDeleteNotify callback);

    void unregisterCollectionDeleteNotify(ICircleCallbackNotify.CollectionDeleteNotify callback);

    void registerCommentAddNotify(ICircleCallbackNotify.CommentAddNotify callback);

    void unregisterCommentAddNotify(ICircleCallbackNotify.CommentAddNotify callback);

    void registerCommentDeleteNotify(ICircleCallbackNotify.CommentDeleteNotify callback);

    void unregisterCommentDeleteNotify(ICircleCallbackNotify.CommentDeleteNotify callback);

    /**
     * Pushed posts have their own callback type, separate from CircleAddNotify.
     */
    void registerCirclePushNotify(ICircleCallbackNotify.CirclePushNotify callback);
    void unregisterCirclePushNotify(ICircleCallbackNotify.CirclePushNotify callback);

}
