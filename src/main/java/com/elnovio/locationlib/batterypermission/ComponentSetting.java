/*
 * Opens a vendor's background-start or battery settings screen by explicit component, using the
 * package and activity class names that each subclass passes in. If that activity can't be
 * started, because it is missing or not exported, this app's details page in system settings opens
 * instead.
 */
package com.elnovio.locationlib.batterypermission;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * A brand's settings screens named by package and activity; where the screen is not on the phone,
 * the app's own details screen in system settings opens instead.
 */
abstract class ComponentSetting extends PhoneSetting {

    private final String pkg;
    private final String backgroundActivity;
    private final String batteryActivity;

    ComponentSetting(String pkg, String backgroundActivity, String batteryActivity) {
        this.pkg = pkg;
        this.backgroundActivity = backgroundActivity;
        this.batteryActivity = batteryActivity;
    }

    @Override
    public void jumpBackgroundSetting(Context activity) {
        open(activity, backgroundActivity);
    }

    @Override
    public void jumpBatterySetting(Context activity) {
        open(activity, batteryActivity);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context. Only the first
     * startActivity is inside the try, so an exception from the fallback reaches the caller.
     */
    private void open(Context context, String className) {
        Intent intent = new Intent().setComponent(new ComponentName(pkg, className))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.getPackageName(), null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
