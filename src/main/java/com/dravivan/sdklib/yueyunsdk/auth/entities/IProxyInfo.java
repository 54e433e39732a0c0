/*
 * Describes a proxy configuration: its type plus server address, port, user name and password.
 * ProxyType maps each proxy kind to an integer code.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

public interface IProxyInfo {
    enum ProxyType {
        NONE(0),
        SOCKS5(1),
        HTTP(2);

        private int val;

        public int getVal() {
            return val;
        }

        ProxyType(int val) {
            this.val = val;
        }

        /**
         * A linear search over values(). An unknown code such as 7 falls back to NONE instead of
         * throwing.
         */
        public static ProxyType valueOf(int val) {
            final ProxyType[] list = ProxyType.values();
            for (ProxyType item : list) {
                if (val == item.getVal()) {
                    return item;
                }
            }
            return ProxyType.NONE;
        }
    }

    ProxyType getProxyType();
    /**
     * 获取远程服务器IP地址。
     *
     * @return 远程服务器IP地址。
     */
    String getIp();

    /**
     * 获取远程服务启PORT。
     *
     * @return 远程服务启PORT
     */
    int getPort();

    /**
     * 获取用户名。
     *
     * @return 用户名。
     */
    String getUser();

    /**
     * 获取代理密码。
     *
     * @return 密码。
     */
    String getPwd();
}
