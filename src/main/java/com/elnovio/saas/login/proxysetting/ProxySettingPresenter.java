/*
 * Forwards proxy reads and writes to the SDK auth service singleton and relays the result of a
 * write back to the view. Reads return directly. A write completes later through one shared
 * callback, which reaches the view only when checkView passes.
 */
package com.elnovio.saas.login.proxysetting;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IProxyInfo;

public class ProxySettingPresenter extends BaseAbsPresenter<ProxySettingContract.View> implements ProxySettingContract.Presenter {

    public ProxySettingPresenter(ProxySettingContract.View view) {
        super(view);
    }

    @Override
    public void setProxyMode(IProxyInfo.ProxyType type, String ip, int port, String user, String pwd) {
        YueyunClient.getInstance().getAuthService().setProxyMode(type, ip, port, user, pwd, setProxyCallback);
    }

    /**
     * Every request reuses this one callback instance. The error code is dropped, so the view only
     * learns that the write failed.
     */
    private INotifyCallBack.CommonCallback setProxyCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleSetProxySuccess();
            }
        }

        @Override
        public void callbackErr(int err) {
            if (checkView()) {
                view.handleSetProxyError();
            }
        }
    };

    @Override
    public IProxyInfo getProxyInfo() {
        return YueyunClient.getInstance().getAuthService().getProxyInfo();
    }
}
