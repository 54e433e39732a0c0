package com.dravivan.sdklib.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class PermissionUtils {

    /**
     * Determine context has access to the given permission.
     *
     * @param permission to be checked
     * @throws IllegalArgumentException if the permission is null.
     * @return the result of Context#checkPermission for the current process.
     */
    private static int checkSelfPermission(String permission) {
        // A null entry throws instead of counting as denied.
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }
        return YueyunClient.getInstance().getAppContext().checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /**
     * @param permissions to be checked
     * @return true for granted, false for denied.
     */
    public static boolean hasPermission(String... permissions) {
        // Below API 23 (M) permissions are granted at install time, so every check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Stops at the first denied permission; an empty argument list returns true.
        for (String permission : permissions) {
            boolean pass = (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);

            if (!pass) {
                return false;
            }
        }
        return true;
    }

}
