/*
 * Both the background and the battery setting open the same invoke-history activity of this
 * vendor's security package.
 */
package com.elnovio.locationlib.batterypermission;

class SmartisanSetting extends ComponentSetting {

    SmartisanSetting() {
        super("com.smartisanos.security", "com.smartisanos.security.invokeHistory.InvokeHistoryActivity", "com.smartisanos.security.invokeHistory.InvokeHistoryActivity");
    }
}
