/*
 * Callback adapters that turn a generic UIData notification into typed calls. Each final
 * notifyCallBack unpacks the payload and forwards it to one abstract method, so a subclass
 * implements only the typed hook. The notify classes carry pushed events with no payload or an
 * integer code. The two request callbacks split on the error code into a success path or an error
 * path.
 */
package com.dravivan.sdklib.yueyunsdk.auth;

import com.dravivan.sdklib.module.auth.remote.entities.VersionInfo;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

public interface IAuthCallback {

    public static abstract class HeartbeatNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(final UIData uiData) {
            HeartbeatNotify.this.notifyHeartbeat();
        }

        public abstract void notifyHeartbeat();
    }

    public static abstract class LogoutNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(final UIData uiData) {
            LogoutNotify.this.notifyLogout();
        }

        public abstract void notifyLogout();
    }

    public static abstract class KickedNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(final UIData uiData) {
            KickedNotify.this.notifyKicked();
        }

        public abstract void notifyKicked();
    }

    public static abstract class LoginErrorNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(final UIData uiData) {
            // The payload must be an Integer. A null payload would throw a NullPointerException
            // when unboxed into the int parameter below.
            final Integer err = (Integer)uiData.getData();
            LoginErrorNotify.this.notifyLoginError(err);
        }

        public abstract void notifyLoginError(int err);
    }

    public static abstract class CheckVersionCallback implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(final UIData uiData) {
            // An error code of 0 means success, and only then is the data cast to VersionInfo. Any
            // other code goes to callbackErr without touching the data.
            if (0 == uiData.getErrorCode()) {
                callbackSucc((VersionInfo)uiData.getData());
            } else {
                callbackErr(uiData.getErrorCode());
            }
        }

        public abstract void callbackSucc(final VersionInfo info);
        public abstract void callbackErr(int errCode);
    }

    public static abstract class GetCodeCallback implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(final UIData uiData) {
            // Same split as CheckVersionCallback, but the successful payload is a String code.
            if (0 == uiData.getErrorCode()) {
                callbackSucc((String)uiData.getData());
            } else {
                callbackErr(uiData.getErrorCode());
            }
        }

        public abstract void callbackSucc(final String code);
        public abstract void callbackErr(int errCode);
    }

}
