/*
 * The background setting opens the smart-background screen and the battery setting the power
 * permission screen.
 */
package com.elnovio.locationlib.batterypermission;

class MeizuSetting extends ComponentSetting {

    MeizuSetting() {
        super("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity", "com.meizu.safe.powerui.PowerAppPermissionActivity");
    }
}
