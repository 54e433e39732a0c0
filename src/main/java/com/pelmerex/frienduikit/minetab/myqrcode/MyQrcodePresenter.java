/*
 * Requests the current user's profile from YueyunClient's friend service and passes either the
 * profile or the error code to the view.
 */
package com.pelmerex.frienduikit.minetab.myqrcode;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class MyQrcodePresenter extends BaseAbsPresenter<MyQrcodeContract.View> implements MyQrcodeContract.Presenter {

    public static final String TAG = MyQrcodePresenter.class.getSimpleName();

    public MyQrcodePresenter(MyQrcodeContract.View view) {
        super(view);
    }

    @Override
    public String getSelfId() {
        // Read from the client on each call, not cached here.
        return YueyunClient.getInstance().getSelfId();
    }

    @Override
    public void reqSelfInfo() {
        // The answer arrives later through selfInfoCallback.
        YueyunClient.getInstance().getFriendService().reqSelfDetail(selfInfoCallback);
    }

    /**
     * Both branches act only while checkView passes. Both end with completeRefresh, so the view's
     * progress is dismissed on success or error.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if(checkView()) {
                view.handleSelfInfo(userBasicBean);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if(checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };
}
