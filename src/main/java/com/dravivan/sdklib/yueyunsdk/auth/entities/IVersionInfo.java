/*
 * Read-only upgrade details: the indicator, the download link, the description and the version
 * they refer to, plus three yes/no queries over the upgrade kind.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

/**
 * 版本升级信息
 */
public interface IVersionInfo {

    /**
     * 升级标识：1 可选升级，2 强制升级，其他为无需升级
     */
    int getUpgradeIndicator();

    String getUpgradeUrl();

    String getUpgradeDesc();

    boolean chooseUpdate();

    boolean noUpdate();

    boolean forceUpdate();

    String getMainVer();

    String getSubVer();
}
