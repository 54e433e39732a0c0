/*
 * Points the background setting at this vendor's startup-manager list and the battery setting at
 * its power manager.
 */
package com.elnovio.locationlib.batterypermission;

class HuaweiSetting extends ComponentSetting {

    HuaweiSetting() {
        super("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity");
    }
}
