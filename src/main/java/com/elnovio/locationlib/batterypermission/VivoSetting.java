/*
 * The background setting opens the whitelist screen and the battery setting the background
 * start-up manager.
 */
package com.elnovio.locationlib.batterypermission;

class VivoSetting extends ComponentSetting {

    VivoSetting() {
        super("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
    }
}
