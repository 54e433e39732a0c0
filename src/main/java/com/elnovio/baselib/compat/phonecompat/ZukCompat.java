/*
 * Sets the app icon's badge count through the com.android.badge provider's setAppBadgeCount
 * method. ZUK launchers use it here, and newer OPPO launchers use it through OppoCompat.
 */
package com.elnovio.baselib.compat.phonecompat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public class ZukCompat {

    /**
     * Lenovo ZUK launchers take the count through the badge provider.
     */
    public static boolean setZukBadge(int count, Context context) {
        return callBadgeProvider(count, context);
    }

    static boolean callBadgeProvider(int count, Context context) {
        try {
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", count);
            // True only when the provider returns a Bundle. A null reply or any exception, such as
            // an unknown authority, gives false.
            return context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount", null, extras) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
