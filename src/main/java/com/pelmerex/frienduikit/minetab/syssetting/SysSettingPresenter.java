/*
 * Implements the system settings presenter by forwarding each request to the YueyunClient
 * singleton or to its auth and friend services. Each request passes one of five callback fields.
 * These are created once with the presenter and reused for every call. Each callback touches the
 * view only after checkView() agrees: success becomes the matching View handle method, and failure
 * becomes view.showError with the SDK error code. Auto-login and the self id are read and written
 * directly on the client with no callback.
 */
package com.pelmerex.frienduikit.minetab.syssetting;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.ISelfPermissionSettings;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

public class SysSettingPresenter extends BaseAbsPresenter<SysSettingContract.View> implements SysSettingContract.Presenter {


    public static final String TAG = SysSettingPresenter.class.getSimpleName();

    /**
     * Hands the view to BaseAbsPresenter, whose view field the callbacks below read.
     */
    public SysSettingPresenter(SysSettingContract.View view) {
        super(view);
    }

    @Override
    public String getSelfId() {
        return YueyunClient.getInstance().getSelfId();
    }

    @Override
    public void reqLogout() {
        // Of the shown callbacks, only logoutCallback ends the view's refresh state.
        YueyunClient.getInstance().getAuthService().reqLogout(logoutCallback);
    }

    @Override
    public boolean canAutoLogin() {
        boolean auto = YueyunClient.getInstance().canAutoLogin();
        Log.d(TAG, "canAutoLogin: " + auto);
        return auto;
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        Log.d(TAG, "setAutoLogin: " + autoLogin);
        YueyunClient.getInstance().setAutoLogin(autoLogin);
    }

    @Override
    public void reqSelfPermissionSettings(String userId) {
        // The userId is forwarded unchanged, and the result reaches handleSelfPermission through
        // selfPermissionCallback.
        YueyunClient.getInstance().getFriendService().reqSelfPermissionSettings(userId, selfPermissionCallback);
    }

    @Override
    public void reqUpdateFriendChecking(boolean needFriendChecking) {
        YueyunClient.getInstance().getFriendService().reqUpdateFriendChecking(needFriendChecking, setFriendCheckCallback);
    }

    @Override
    public void reqUpdateStrangersVisible(boolean strangersVisible) {
        YueyunClient.getInstance().getFriendService().reqUpdateStrangersVisible(strangersVisible, setStrangersVisibleCallback);
    }

    @Override
    public void reqUpdateCircleVisibleTime(IFriendConfig.CircleVisibleTime circleVisibleTime) {
        YueyunClient.getInstance().getFriendService().reqUpdateCircleVisibleTime(circleVisibleTime, setCircleTimeCallback);
    }

    @Override
    public boolean getRingtoneMode() {
        return false;
    }

    @Override
    public boolean getVibrationMode() {
        return false;
    }

    @Override
    public void setRingtoneMode(boolean ringtoneMode) {

    }

    @Override
    public void setVibrationMode(boolean vibrationMode) {

    }

    /**
     * Shared by every reqLogout call. On success completeRefresh runs before handleLogout; on
     * failure showError runs before completeRefresh, so both paths end the view's refresh state.
     */
    private INotifyCallBack.CommonCallback logoutCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "callbackSucc: ");
            // The SDK replies through this callback, possibly after the view is gone, so every
            // callback checks checkView() before using view.
            if (checkView()) {
                view.completeRefresh();
                view.handleLogout();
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

    /**
     * Passes the SDK's settings object straight to the view; an error only shows the code and does
     * not call completeRefresh.
     */
    private IFriendCallback.SelfPermissionCallback selfPermissionCallback = new IFriendCallback.SelfPermissionCallback() {
        @Override
        public void callbackSucc(ISelfPermissionSettings iSelfPermissionSettings) {
            Log.d(TAG, "callbackSucc: " + iSelfPermissionSettings);
            if (checkView()) {
                view.handleSelfPermission(iSelfPermissionSettings);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    /**
     * The three update callbacks share one shape: success calls the matching handle method with no
     * data, so the view learns only that the update succeeded, not the new value; failure only
     * shows the error code.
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
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    private INotifyCallBack.CommonCallback setStrangersVisibleCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "reqUpdateStrangersVisible callbackSucc: ");
            if (checkView()) {
                view.handleSetStrangersVisible();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    private INotifyCallBack.CommonCallback setCircleTimeCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "reqUpdateCircleVisibleTime callbackSucc: ");
            if (checkView()) {
                view.handleSetCircleTime();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };
}
