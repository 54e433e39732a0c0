/*
 * Clears the unread count on the launcher icon. It first cancels the notification with id
 * R.id.lv_msg. Then it picks a brand-specific helper from Build.BRAND and sets that helper's count
 * to 0.
 */
package com.elnovio.baselib.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.elnovio.baselib.R;
import com.elnovio.baselib.compat.phonecompat.HTCCompat;
import com.elnovio.baselib.compat.phonecompat.HuaweiCompat;
import com.elnovio.baselib.compat.phonecompat.OppoCompat;
import com.elnovio.baselib.compat.phonecompat.SamsungCompat;
import com.elnovio.baselib.compat.phonecompat.SonyCompat;
import com.elnovio.baselib.compat.phonecompat.VivoCompat;
import com.elnovio.baselib.compat.phonecompat.ZukCompat;

/**
 * Clears the unread badge of the launcher icon.
 */
public class YBadgeUtils {

    /**
     * Sets the brand's launcher count to 0 and removes the unread notification (id R.id.lv_msg)
     * that carries the count on Xiaomi.
     */
    public static void hideBadge(Context context) {
        // A null context makes the call do nothing.
        if (context == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // The same resource id serves as the notification id, so this only removes a
            // notification posted under it.
            nm.cancel(R.id.lv_msg);
        }
        // The brand is lowercased, so "HUAWEI" and "Huawei" both match; Honor devices share the
        // Huawei helper.
        switch (Build.BRAND.toLowerCase()) {
            case "samsung":
                SamsungCompat.setSamsungBadge(0, context);
                break;
            case "huawei":
            case "honor":
                HuaweiCompat.setHuaweiBadge(0, context);
                break;
            case "oppo":
                // The second OPPO method runs only when the first returns false.
                if (!OppoCompat.setOPPOBadge(0, context)) {
                    OppoCompat.setOPPOBadge2(0, context);
                }
                break;
            case "vivo":
                VivoCompat.setVivoBadge(0, context);
                break;
            case "lenovo":
                ZukCompat.setZukBadge(0, context);
                break;
            case "htc":
                HTCCompat.setHTCBadge(0, context);
                break;
            case "sony":
                SonyCompat.setSonyBadge(0, context);
                break;
            // Other brands get only the notification cancel above.
            default:
                break;
        }
    }
}
