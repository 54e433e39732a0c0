/*
 * Carries a validation response: a key, the paIp and paPort strings, and the upgrade fields it
 * inherits from VersionInfo.
 */
package com.dravivan.sdklib.module.auth.remote.entities;

public class ValidateRspEntity extends VersionInfo{

    private String key;

    private String paIp;

    private String paPort;

    /**
     * Copies only the upgrade indicator, URL and description into a new VersionInfo; mainVer and
     * subVer stay null in the copy.
     */
    VersionInfo versionInfo(){
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.setUpgradeIndicator(getUpgradeIndicator());
        versionInfo.setUpgradeUrl(getUpgradeUrl());
        versionInfo.setUpgradeDesc(getUpgradeDesc());
        return versionInfo;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPaIp() {
        return paIp;
    }

    public void setPaIp(String paIp) {
        this.paIp = paIp;
    }

    public String getPaPort() {
        return paPort;
    }

    public void setPaPort(String paPort) {
        this.paPort = paPort;
    }
}
