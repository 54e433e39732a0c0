/*
 * Sets the app icon's badge count on Huawei launchers by calling the launcher provider's
 * change_badge method with the package, launcher activity class and count. It returns false when
 * no launcher activity is found. Any exception from the call, such as an unknown provider
 * authority on other devices, also gives false.
 */
package com.elnovio.baselib.compat.phonecompat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public class HuaweiCompat {

    /**
     * Huawei's launcher takes the count through its settings provider ("change_badge").
     */
    public static boolean setHuaweiBadge(int count, Context context) {
        String launcher = LauncherInfo.launcherClassName(context);
        if (launcher == null) {
            return false;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName());
            bundle.putString("class", launcher);
            bundle.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bundle);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
