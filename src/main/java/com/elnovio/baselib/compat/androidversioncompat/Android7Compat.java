/*
 * Builds content URIs for files through FileProvider and attaches them to intents together with a
 * read grant flag, plus a write grant flag when asked. The two-argument URI helper takes the
 * provider authority from the package name plus ".fileprovider", and both intent setters go
 * through that helper. They therefore depend on a provider declared under that authority.
 * grantPermissions instead grants a given URI to the package of each activity that matches the
 * intent.
 */
package com.elnovio.baselib.compat.androidversioncompat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class Android7Compat {
    /**
     * Example: for package com.example.app the authority is "com.example.app.fileprovider";
     * FileProvider throws if the file lies outside the paths that provider is configured to share.
     */
    public static Uri getUriForFile24(Context context, File file){
        Uri imageUri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".fileprovider",
                file);
        return imageUri;
    }

    /**
     * Lets the caller name the authority when the provider is not declared under the package-name
     * default.
     */
    public static Uri getUriForFile24(Context context, String fileProvider, File file) {
        Uri imageUri = FileProvider.getUriForFile(
                context,
                fileProvider,
                file);
        return imageUri;
    }

    /**
     * Replaces any data and type already on the intent; the read grant is always added, the write
     * grant only when granWritePermission is true.
     */
    public static void setIntentDataAndType24(Context context, Intent intent, String dataType, File file, boolean granWritePermission) {
        intent.setDataAndType(getUriForFile24(context, file), dataType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (granWritePermission) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    public static void setIntentData24(Context context, Intent intent, File file, boolean granWritePermission) {
        intent.setData(getUriForFile24(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (granWritePermission) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /**
     * The flags go onto the intent before the query, so the intent carries the same bits that are
     * granted to each package; if no activity matches, the list is empty and nothing is granted.
     */
    public static void grantPermissions(Context context, Intent intent, Uri apkUri, boolean writePermission) {
        // Grant the uri permission to every activity that can handle the intent
        int flag = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if(writePermission){
            flag |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }
        intent.addFlags(flag);
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, apkUri, flag);
        }
    }
}
