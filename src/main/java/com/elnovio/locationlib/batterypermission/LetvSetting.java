/*
 * The background setting opens the autoboot manager and the battery setting the background-app
 * manager of this vendor's safety package.
 */
package com.elnovio.locationlib.batterypermission;

class LetvSetting extends ComponentSetting {

    LetvSetting() {
        super("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity", "com.letv.android.letvsafe.BackgroundAppManageActivity");
    }
}
