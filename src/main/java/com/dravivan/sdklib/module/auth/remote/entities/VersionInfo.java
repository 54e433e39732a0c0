/*
 * Describes an available upgrade: an indicator code, an upgrade URL and description, and main and
 * sub version strings. The three boolean methods each test the indicator against a single code.
 * The indicator starts at -1, so a new object reports noUpdate until it is set.
 */
package com.dravivan.sdklib.module.auth.remote.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IVersionInfo;

//-1 无需升级，1 可选升级，2 强制升级
public class VersionInfo implements IVersionInfo {

    /**
     * Codes other than -1, 1 and 2, such as 0, make chooseUpdate, noUpdate and forceUpdate all
     * return false.
     */
    private int upgradeIndicator = -1;

    private String upgradeUrl;

    private String upgradeDesc;

    private String mainVer;
    private String subVer;

    @Override
    public int getUpgradeIndicator() {
        return upgradeIndicator;
    }

    public void setUpgradeIndicator(int upgradeIndicator) {
        this.upgradeIndicator = upgradeIndicator;
    }

    @Override
    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    @Override
    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    /**
     * 选择升级即可升级
     */
    @Override
    public boolean chooseUpdate() {
        return 1 == upgradeIndicator;
    }

    /**
     * 没有更新
     */
    @Override
    public boolean noUpdate() {
        return -1 == upgradeIndicator;
    }

    /**
     * 强制更新
     */
    @Override
    public boolean forceUpdate() {
        return 2 == upgradeIndicator;
    }

    @Override
    public String getMainVer() {
        return mainVer;
    }

    public void setMainVer(String mainVer) {
        this.mainVer = mainVer;
    }

    @Override
    public String getSubVer() {
        return subVer;
    }

    public void setSubVer(String subVer) {
        this.subVer = subVer;
    }

    @Override
    public String toString() {
        return "VersionInfo{" +
                "upgradeIndicator=" + upgradeIndicator +
                ", upgradeUrl='" + upgradeUrl + '\'' +
                ", upgradeDesc='" + upgradeDesc + '\'' +
                ", mainVer='" + mainVer + '\'' +
                ", subVer='" + subVer + '\'' +
                '}';
    }
}
