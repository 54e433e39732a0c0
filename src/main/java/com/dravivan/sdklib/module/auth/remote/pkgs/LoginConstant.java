/*
 * Holds the JSON key names shared by the login request builders, so each builder spells the same
 * field the same way.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

public interface LoginConstant {


    String PROXY_TYPE = "proxytype";// 代理类型
    String PROXY_IP = "proxyip";
    String PROXY_PORT = "proxyport";
    String PROXY_USER = "proxyuser";
    String PROXY_PWD = "proxypwd";
    String PWD = "pwd";
    /**
     * ACCOUNT is written only by the tourist builder; the others write ACCOUNT_LOGIN from the
     * stored login account.
     */
    String ACCOUNT = "account";
    String ACCOUNT_LOGIN = "accountlogin";
    String DEVICE_ID = "deviceID";// 登录设备ID
    String LOCIP = "locip";// 局域网IP
    String MAC_ADDR = "macaddr";// 手机mac地址
    String MAIN_VERSION = "mainversion";// 主版本号
    String SUB_VERSION = "subversion";// 子版本号
    String PHONE = "phone";// 手机号码
    String AUTO = "auto";
    String SYS_VERSION = "sysversion";// 设备信息
    String MODEL_NUMBER = "modelnumber"; // 手机型号
    String ENCRYPTION = "encryption";
    String VERIFICATION_CODE = "verificationcode";
    String DEVICE_NUMBER = "devicenumber";
    String USER_TYPE = "usertype";
    String NICK = "nick";
}
