/*
 * Connects the scanner view to the friend service of the Yueyun client. reqSelfInfo2 sends a
 * request with one shared callback. That callback forwards success to handleSelfInfo and an error
 * code to showError, but only while checkView() returns true.
 */
package com.elnovio.baselib.scan;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class ScannerPresenter extends BaseAbsPresenter<ScannerContract.View> implements ScannerContract.Presenter{
    public static final String TAG = ScannerPresenter.class.getSimpleName();

    public ScannerPresenter(ScannerContract.View view) {
        super(view);
    }

    /**
     * Kept as a field, so the same callback instance serves every self-info request.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean basicBean) {
            // Results are dropped if the view no longer passes checkView, so nothing is called on
            // a finished screen.
            if (checkView()) {
                view.handleSelfInfo(basicBean);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    @Override
    public void reqSelfInfo2() {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    @Override
    public void reqAddFriend(String uid) {

    }
}
