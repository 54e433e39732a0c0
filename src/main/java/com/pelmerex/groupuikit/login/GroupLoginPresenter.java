/*
 * Forwards login and code requests from a GroupLoginContract.View to the Yueyun auth service and
 * relays each asynchronous result back to that view. Both login methods share loginCallback, while
 * code requests use getCodeCallback. Every callback touches the view only when checkView() returns
 * true.
 */
package com.pelmerex.groupuikit.login;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class GroupLoginPresenter extends BaseAbsPresenter<GroupLoginContract.View> implements GroupLoginContract.Presenter {

    public GroupLoginPresenter(GroupLoginContract.View view) {
        super(view);
    }

    /**
     * On success the progress is dismissed before handleLogin(true), which in both login screens
     * opens the main screen and finishes.
     */
    private INotifyCallBack.CommonCallback loginCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleLogin(true);
            }
        }

        @Override
        public void callbackErr(int i) {
            // On error the view gets handleLogin(false), then the error code for a toast, then
            // progress dismissal.
            if (checkView()) {
                view.handleLogin(false);
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String s) {
            if (checkView()) {
                view.handleGetLoginCode(s);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

    @Override
    public void reqLogin(String account, String password) {
        YueyunClient.getInstance().getAuthService().reqLogin(account, password, true, true, loginCallback);
    }

    @Override
    public void reqCodeLogin(String account, String code) {
        YueyunClient.getInstance().getAuthService().reqCodeLogin(account, code, true, true, loginCallback);
    }

    @Override
    public void getLoginCode(String account) {
        // Code requests go through reqGetCode2 with only the account.
        YueyunClient.getInstance().getAuthService().reqGetCode2(account, getCodeCallback);
    }
}
