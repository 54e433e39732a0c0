/*
 * Bridges PrivacyActivity and the SDK friend service: each req method forwards to the matching
 * service call with one of four callback fields held for the presenter's lifetime. On success a
 * callback hands the settings or a bare acknowledgement to the view; on failure it calls
 * completeRefresh and then showError with the code. Every callback touches view only when
 * checkView returns true, so responses that arrive when it returns false are dropped.
 */
package com.pelmerex.frienduikit.minetab.personalsettings.privacy;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.ISelfPermissionSettings;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

public class PrivacyPresenter extends BaseAbsPresenter<PrivacyContract.View> implements PrivacyContract.Presenter {

    public static final String TAG = PrivacyPresenter.class.getSimpleName();

    /**
     * The view is passed to the base presenter, which supplies the view field and checkView used
     * by the callbacks.
     */
    public PrivacyPresenter(PrivacyContract.View view) {
        super(view);
    }

    /**
     * Shared by every settings load, both the first one and each reload that follows a successful
     * update.
     */
    private IFriendCallback.SelfPermissionCallback selfPermissionCallback = new IFriendCallback.SelfPermissionCallback() {
        @Override
        public void callbackSucc(ISelfPermissionSettings result) {
            Log.d(TAG, "callbackSucc: " + result);
            if (checkView()) {
                view.handleSelfPermission(result);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            // completeRefresh runs before showError so progress is dismissed before the error code
            // is handed to showErrorToast.
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };

    /**
     * A success carries no data; the view reacts by reloading the settings.
     */
    private INotifyCallBack.CommonCallback setFriendCheckCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "reqUpdateFriendChecking callbackSucc: ");
            if (checkView()) {
                view.handleSetFriendCheck();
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

    /**
     * Same success and error handling as setFriendCheckCallback, routed to
     * handleSetStrangersVisible.
     */
    private INotifyCallBack.CommonCallback setStrangersVisibleCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "reqUpdateStrangersVisible callbackSucc: ");
            if (checkView()) {
                view.handleSetStrangersVisible();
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

    /**
     * Same success and error handling as the other update callbacks, routed to
     * handleSetCircleTime.
     */
    private INotifyCallBack.CommonCallback setCircleTimeCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "reqUpdateCircleVisibleTime callbackSucc: ");
            if (checkView()) {
                view.handleSetCircleTime();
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

    /**
     * The result arrives asynchronously through selfPermissionCallback rather than as a return
     * value.
     */
    @Override
    public void reqSelfPermissionSettings(String connectId) {
        YueyunClient.getInstance().getFriendService().reqSelfPermissionSettings(connectId, selfPermissionCallback);
    }

    @Override
    public void reqUpdateFriendChecking(boolean needCheck) {
        // needCheck is the value to store, already negated by the caller from its cached state.
        YueyunClient.getInstance().getFriendService().reqUpdateFriendChecking(needCheck, setFriendCheckCallback);
    }

    @Override
    public void reqUpdateStrangersVisible(boolean strangersVisible) {
        YueyunClient.getInstance().getFriendService().reqUpdateStrangersVisible(strangersVisible, setStrangersVisibleCallback);
    }

    @Override
    public void reqUpdateCircleVisibleTime(IFriendConfig.CircleVisibleTime circleVisibleTime) {
        // Each of the four visibility times is passed through unchanged; the screen learns the
        // stored value only from the reload after success.
        YueyunClient.getInstance().getFriendService().reqUpdateCircleVisibleTime(circleVisibleTime, setCircleTimeCallback);
    }
}
