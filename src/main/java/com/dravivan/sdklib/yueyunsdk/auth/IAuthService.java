/*
 * Authentication service contract covering login, logout, registration, password recovery,
 * verification codes, heartbeats, version checks, feedback and proxy settings. Requests report
 * their outcome asynchronously through a CommonCallback or one of the typed callbacks inherited
 * from IAuthCallback. Pushed events reach listeners added through the regist/unregist pairs.
 */
package com.dravivan.sdklib.yueyunsdk.auth;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IProxyInfo;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IVersionInfo;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

public interface IAuthService extends IBaseService,IAuthCallback{

    /**
     * A shorter overload of the five-argument reqLogin further down, which also takes saveInfo and
     * autoLogin flags.
     */
    public void reqLogin(final String userId, final String password, final INotifyCallBack.CommonCallback callBack);

    public void reqLogout(final INotifyCallBack.CommonCallback callBack);

    public void reqSendHeartbeat();

    /**
     * A heartbeat variant that carries a longitude and latitude pair.
     */
    public void reqSendHeartbeatLoc(double longitude,double latitude);

    public void reqModifyPassword(final String oldP, final String newP, final INotifyCallBack.CommonCallback callBack);

    /**
     * The outcome arrives through CheckVersionCallback, which calls callbackSucc only when the
     * error code is 0.
     */
    public void reqCheckVersion(final CheckVersionCallback callBack);

    public void reqIdeaFeedBck(final String ideaInfo, final INotifyCallBack.CommonCallback callBack);

    public boolean hasUpdate();

    public IVersionInfo getNewVersionInfo();

    /**
     * Each regist method has a matching unregist method. The notify type's final notifyCallBack
     * forwards to its single abstract hook.
     */
    public void registHeartbeatNotify(final HeartbeatNotify notify);

    public void unregistHeartbeatNotify(final HeartbeatNotify notify);

    public void registLogoutNotify(final LogoutNotify notify);

    public void unregistLogoutNotify(final LogoutNotify notify);

    public void registKickedNotify(final KickedNotify notify);

    public void unregistKickedNotify(final KickedNotify notify);

    /**
     * LoginErrorNotify passes the integer code taken from the UIData payload.
     */
    public void registLoginErrorNotify(final LoginErrorNotify notify);

    public void unregistLoginErrorNotify(final LoginErrorNotify notify);

    public void reqRegist2(String userId, String nickName, String password,
                           String smsCode, String ruid, INotifyCallBack.CommonCallback callBack);

    public void reqRegist(String userId, String nickName, String password,
                          String smsCode, String ruid, INotifyCallBack.CommonCallback callBack);

    public void reqGetBackPassword(String passCode, String userId, String smsCode,
                                   INotifyCallBack.CommonCallback callBack);

    /**
     * An overload of the method above that takes an int user id, a password and a ruid instead of
     * a pass code and a string user id.
     */
    public void reqGetBackPassword(int userId, String password,
                                   String smsCode, String ruid, INotifyCallBack.CommonCallback callBack);

    /**
     * The result comes back through GetCodeCallback, which hands over a String only on error code
     * 0.
     */
    public void reqGetCode(String ruid, String phoneNum, String type,int codeType,
                           String code, IAuthCallback.GetCodeCallback callBack);

    public void reqCheckPhoneNumRegist(String phoneNum, INotifyCallBack.CommonCallback callBack);

    public void reqTouristLogin(INotifyCallBack.CommonCallback callBack);

    public String getSelfId();

    public String queryLastLoginAccount();

    public void reqGetCode2(String phoneNum, GetCodeCallback callBack);

    public void reqLogin(String userId, String password,
                         boolean saveInfo, boolean autoLogin, INotifyCallBack.CommonCallback callBack);

    void reqCodeLogin(String userPhoneNum, String smsCode, boolean saveInfo, boolean autoLogin, INotifyCallBack.CommonCallback callBack);


    /**
     * The type is one of IProxyInfo.ProxyType's NONE, SOCKS5 or HTTP. The outcome is reported
     * through the CommonCallback.
     */
    void setProxyMode(IProxyInfo.ProxyType type, String addr, int port, String user, String pwd,
                             INotifyCallBack.CommonCallback callBack);

    void closeProxyMode();

    IProxyInfo getProxyInfo();
}
