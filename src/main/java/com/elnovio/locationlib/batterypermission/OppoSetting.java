/*
 * The background setting opens the startup app list and the battery setting the permission manager
 * of the safe center.
 */
package com.elnovio.locationlib.batterypermission;

class OppoSetting extends ComponentSetting {

    OppoSetting() {
        super("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity", "com.coloros.safecenter.permission.PermissionManagerActivity");
    }
}
