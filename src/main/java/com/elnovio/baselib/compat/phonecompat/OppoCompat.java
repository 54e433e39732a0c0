/*
 * Two ways to set the app icon's badge count on OPPO launchers: a broadcast for older ones, and
 * ZukCompat's badge-provider call for newer ones. Both report failure as false instead of
 * throwing.
 */
package com.elnovio.baselib.compat.phonecompat;

import android.content.Context;
import android.content.Intent;

public class OppoCompat {

    /**
     * Older OPPO launchers: the "com.oppo.unsettledevent" broadcast.
     */
    public static boolean setOPPOBadge(int count, Context context) {
        try {
            Intent intent = new Intent("com.oppo.unsettledevent");
            intent.putExtra("pakeageName", context.getPackageName());
            intent.putExtra("number", count);
            intent.putExtra("upgradeNumber", count);
            // Sends only when some receiver is registered for this action; none means false
            // without a broadcast.
            if (context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty()) {
                return false;
            }
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Newer OPPO launchers: the badge provider's "setAppBadgeCount".
     */
    public static boolean setOPPOBadge2(int count, Context context) {
        // Same provider call as ZukCompat, so its result is true only when the provider replies.
        return ZukCompat.callBadgeProvider(count, context);
    }
}
