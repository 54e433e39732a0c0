/*
 * Pairs the proxy settings screen with its presenter: the presenter applies settings and reads the
 * stored proxy info, and the view receives the outcome of each set request.
 */
package com.elnovio.saas.login.proxysetting;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IProxyInfo;

public interface ProxySettingContract {
    interface View extends BaseView<Presenter> {
        void handleSetProxySuccess();
        void handleSetProxyError();
    }

    interface Presenter extends BasePresenter {
        void setProxyMode(IProxyInfo.ProxyType type, String ip, int port, String user, String pwd);
        IProxyInfo getProxyInfo();
    }


}
