/*
 * Links the comment screen to its presenter: the presenter sends a comment with an optional reply
 * target, and the view hears of success.
 */
package com.pelmerex.circleuikit.commentpub;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface CircleCommentPublishContract {
    interface View extends BaseView<Presenter> {
        void handleCommentSucc();
    }

    interface Presenter extends BasePresenter {
        void reqSendComment(String circleId, String commentContent, String toUserId);
    }
}
