/*
 * Finds the class name of this package's launch activity. It gives null when there is no launch
 * intent or the intent names no component, and each badge helper that calls it then returns false.
 */
package com.elnovio.baselib.compat.phonecompat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The launcher activity whose icon carries the badge.
 */
class LauncherInfo {

    static String launcherClassName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = intent == null ? null : intent.getComponent();
        return component == null ? null : component.getClassName();
    }
}
