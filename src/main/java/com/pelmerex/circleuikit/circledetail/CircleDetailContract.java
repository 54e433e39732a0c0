/*
 * Defines the link between the circle detail screen and its presenter, extending the shared circle
 * contract. The view receives the circle, comment pages and comment add/delete events; the
 * presenter loads the circle and pages of comments, and deletes comments.
 */
package com.pelmerex.circleuikit.circledetail;

import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.circlelib.entities.interfaces.IShareComment;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.pelmerex.circleuikit.circlemain.CircleContract;

import java.util.List;

interface CircleDetailContract {


    interface View extends CircleContract.View<Presenter> {
        void handleCommentList(List<IShareComment> list);

        void handleCircleDetail(ICircleEntity circleEntity);

        void handleCommentDelSuccess();

        void notifyCommentAdd(IShareComment shareContent);

        void notifyCommentDelete(IShareComment delete);

        void notifyUserChanged(UserChangedBean bean);
    }


    interface Presenter extends CircleContract.Presenter {

        void reqDelComment(String circleId, String commentId);

        /**
         * The detail screen passes 0 for the first page and the timestamp of its last loaded
         * comment for each following page.
         */
        void loadShareCommentListDown(String circleId, long timestamp);

        void reqCircleDetail(String circleId, long pubTime);
    }


}
