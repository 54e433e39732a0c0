/*
 * Passes the text request to the CircleManager service and routes the service's answer back to the
 * view: success text goes to handleCircleTxt and error codes go to showError.
 */
package com.pelmerex.circleuikit.circletxtdetail;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.iservice.CircleManager;

public class CircleTxtDetailPresenter extends BaseAbsPresenter<CircleTxtDetailContract.View>
        implements CircleTxtDetailContract.Presenter {
    public CircleTxtDetailPresenter(CircleTxtDetailContract.View view) {
        super(view);
    }

    @Override
    public void reqCircleTxtDetail(String circleId, long pubTime) {
        CircleManager.getService().reqCircleTxtDetail(circleId, pubTime, circleTxtCallback);
    }

    /**
     * Created with the presenter and reused for every request; each branch reaches the view only
     * while checkView passes.
     */
    private ICircleCallbackNotify.CircleTxtCallback circleTxtCallback = new ICircleCallbackNotify.CircleTxtCallback() {
        @Override
        public void callbackSucc(String txt) {
            if (checkView()) {
                view.handleCircleTxt(txt);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
            }
        }
    };

}
