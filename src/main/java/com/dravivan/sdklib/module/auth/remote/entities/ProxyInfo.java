/*
 * Holds one proxy setting behind the read-only IProxyInfo interface, where setters fill the fields
 * and interface getters expose them. The type starts as NONE, so an instance that was never set
 * reports no proxy, and toString leaves the password out.
 */
package com.dravivan.sdklib.module.auth.remote.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IProxyInfo;

/**
 * 代理设置
 */
public class ProxyInfo implements IProxyInfo {

    private ProxyType proxyType = ProxyType.NONE;
    private String ip;
    private int port;
    private String user;
    private String pwd;

    @Override
    public ProxyType getProxyType() {
        return proxyType;
    }

    public void setProxyType(ProxyType proxyType) {
        this.proxyType = proxyType;
    }

    @Override
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public int getPort() {
        return port;
    }

    /**
     * A null port is stored as 0 because the field is a primitive int, while setPort(8080) keeps
     * 8080.
     */
    public void setPort(Integer port) {
        this.port = port == null ? 0 : port;
    }

    @Override
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public String toString() {
        return "ProxyInfo{proxyType=" + proxyType + ", ip='" + ip + "', port=" + port + ", user='" + user + "'}";
    }
}
