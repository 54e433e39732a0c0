/*
 * Sends a comment through the CircleManager service and relays the outcome to the view, guarded by
 * checkView in both branches.
 */
package com.pelmerex.circleuikit.commentpub;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.circlelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class CircleCommentPublishPresenter extends BaseAbsPresenter<CircleCommentPublishContract.View>
        implements CircleCommentPublishContract.Presenter {

    public CircleCommentPublishPresenter(CircleCommentPublishContract.View view) {
        super(view);
    }

    @Override
    public void reqSendComment(String circleId, String commentContent, String toUserId) {
        CircleManager.getService().reqSendComment(circleId, commentContent, toUserId, sendCommentCallback);
    }

    /**
     * Created along with the presenter and reused for every send.
     */
    private INotifyCallBack.CommonCallback sendCommentCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                // completeRefresh runs first in both branches, so the progress indicator is
                // dismissed before the view closes or shows the error.
                view.completeRefresh();
                view.handleCommentSucc();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };
}
