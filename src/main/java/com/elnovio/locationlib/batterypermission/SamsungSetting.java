/*
 * The background setting opens the auto-run screen and the battery setting the battery screen of
 * this package.
 */
package com.elnovio.locationlib.batterypermission;

class SamsungSetting extends ComponentSetting {

    SamsungSetting() {
        super("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity", "com.samsung.android.sm.ui.battery.BatteryActivity");
    }
}
