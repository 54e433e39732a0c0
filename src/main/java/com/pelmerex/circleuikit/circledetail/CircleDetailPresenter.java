/*
 * Presenter for a circle detail screen. It sends requests for a circle's detail, a page of its
 * comments and a comment deletion to the circle service, and passes each result or error to the
 * view only when checkView() passes. Beyond the base presenter's notifications, it builds three
 * listeners (comment added, comment deleted, user changed) in initNotify, registers them in
 * registNotify and removes the same instances in unRegistNotify. initNotify must run before
 * registNotify, because registration passes the fields that initNotify assigns. Each request
 * callback is a single field instance shared by every request of its kind.
 */
package com.pelmerex.circleuikit.circledetail;

import android.util.Log;

import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.circlelib.entities.interfaces.IShareComment;
import com.dravivan.circlelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.pelmerex.circleuikit.circlemain.CirclePresenter;

import java.util.List;

class CircleDetailPresenter extends CirclePresenter<CircleDetailContract.View> implements CircleDetailContract.Presenter {
    public static final String TAG = CircleDetailPresenter.class.getSimpleName();

    public CircleDetailPresenter(CircleDetailContract.View view) {
        super(view);
    }

    /**
     * These are assigned only in initNotify. registNotify and unRegistNotify pass these same
     * instances, so the listeners removed are exactly the ones that were added.
     */
    private ICircleCallbackNotify.CommentAddNotify commentAddNotify;
    private ICircleCallbackNotify.CommentDeleteNotify commentDelNotify;
    private IFriendCallback.UserChangeNotify userChangedNotify;

    @Override
    protected void initNotify() {
        // Calling super first keeps the base presenter's own listeners set up alongside the three
        // created here.
        super.initNotify();
        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                Log.d(TAG, "notifyUserChanged: " + userChangedBean);
                // The checkView() guard drops any event that arrives while no usable view is
                // attached, instead of forwarding it.
                if (checkView()) view.notifyUserChanged(userChangedBean);
            }
        };
        commentAddNotify = new ICircleCallbackNotify.CommentAddNotify() {
            @Override
            protected void notifyCommentAdd(IShareComment iShareComment) {
                Log.d(TAG, "notifyCommentAdd: " + iShareComment);
                if (checkView()) view.notifyCommentAdd(iShareComment);
            }
        };
        commentDelNotify = new ICircleCallbackNotify.CommentDeleteNotify() {
            @Override
            protected void notifyCommentDelete(IShareComment iShareComment) {
                Log.d(TAG, "notifyCommentDelete: " + iShareComment);
                if (checkView()) view.notifyCommentDelete(iShareComment);
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        CircleManager.getService().registerCommentAddNotify(commentAddNotify);
        CircleManager.getService().registerCommentDeleteNotify(commentDelNotify);
        // The user-change listener goes to the friend service through the client singleton,
        // separately from the two circle-service listeners.
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Unregistration uses the same field references as registNotify, which is why the
        // listeners must not be rebuilt between the two calls.
        CircleManager.getService().unregisterCommentAddNotify(commentAddNotify);
        CircleManager.getService().unregisterCommentDeleteNotify(commentDelNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
    }

    /**
     * Every reqCircleDetail call shares this callback. Success hands the entity to
     * handleCircleDetail, and failure passes the error type to showError.
     */
    private ICircleCallbackNotify.CircleDetailCallback circleDetailCbk = new ICircleCallbackNotify.CircleDetailCallback() {
        @Override
        public void callbackSucc(ICircleEntity iCircleEntity) {
            if (checkView()) view.handleCircleDetail(iCircleEntity);
        }

        @Override
        public void callbackErr(int errType) {
            if (checkView()) view.showError(errType);
        }
    };

    private INotifyCallBack.CommonCallback commentDelCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) view.handleCommentDelSuccess();
        }

        @Override
        public void callbackErr(int errType) {

            if (checkView()) view.showError(errType);
        }
    };

    @Override
    public void loadShareCommentListDown(String circleId, long startId) {
        Log.d(TAG, "loadShareCommentListDown: " + circleId + "---" + startId);
        // Results arrive on mCommentListCallback. startId is passed unchanged, and the service
        // call chooses where the page begins.
        CircleManager.getService().loadCircleCommentListDown(circleId, startId, mCommentListCallback);
    }

    /**
     * Both branches call completeRefresh before delivering data or an error, so the view's refresh
     * state ends whether loading succeeded or failed.
     */
    private ICircleCallbackNotify.CommentListCallback mCommentListCallback = new ICircleCallbackNotify.CommentListCallback() {
        @Override
        public void callbackSucc(List<IShareComment> iShareCommentList) {
            if (checkView()) {
                view.completeRefresh();
                view.handleCommentList(iShareCommentList);
            }
        }

        @Override
        public void callbackErr(int errType) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errType);
            }

        }
    };

    @Override
    public void reqDelComment(String commentId, String circleId) {
        // The result arrives on commentDelCallback. Success only triggers handleCommentDelSuccess
        // and carries no comment data back to the view.
        CircleManager.getService().reqDelComment(commentId, circleId, commentDelCallback);
    }

    @Override
    public void reqCircleDetail(String circleId, long commentId) {
        // commentId is sent along with circleId, and the outcome is delivered through
        // circleDetailCbk.
        CircleManager.getService().reqCircleDetail(circleId, commentId, circleDetailCbk);
    }


}
