/*
 * The background setting opens the autostart manager and the battery setting the power settings.
 */
package com.elnovio.locationlib.batterypermission;

class XiaomiSetting extends ComponentSetting {

    XiaomiSetting() {
        super("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity", "com.miui.powercenter.PowerSettings");
    }
}
