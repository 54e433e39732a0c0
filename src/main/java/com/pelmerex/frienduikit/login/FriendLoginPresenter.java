/*
 * Sends password login, code login and code requests to the SDK's auth service and passes each
 * result back to the view. The two callback objects are created once per presenter and reused for
 * every request, so results of overlapping requests reach the same view methods.
 */
package com.pelmerex.frienduikit.login;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class FriendLoginPresenter extends BaseAbsPresenter<FriendLoginContract.View> implements FriendLoginContract.Presenter {
    private INotifyCallBack.CommonCallback loginCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            // The view is touched only while checkView() returns true. Progress is dismissed
            // before handleLogin, so it is gone before the view may finish.
            if (checkView()) {
                view.completeRefresh();
                view.handleLogin(true);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.handleLogin(false);
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String msg) {
            if (checkView()) {
                // The SDK's success message is forwarded as the argument of handleGetLoginCode.
                view.handleGetLoginCode(msg);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    public FriendLoginPresenter(FriendLoginContract.View view) {
        super(view);
    }

    @Override
    public void reqLogin(String username, String password) {
        YueyunClient.getInstance().getAuthService().reqLogin(
                username,
                password,
                true,
                true,
                loginCallback);
    }

    @Override
    public void reqCodeLogin(String username, String password) {
        YueyunClient.getInstance().getAuthService().reqCodeLogin(
                username,
                password,
                true,
                true,
                loginCallback);
    }

    @Override
    public void getLoginCode(String phone) {
        YueyunClient.getInstance().getAuthService().reqGetCode2(phone, getCodeCallback);
    }
}
