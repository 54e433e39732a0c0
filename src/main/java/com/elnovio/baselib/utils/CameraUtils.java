/*
 * Starts the camera app to capture a photo into the given file. It returns that file's Uri so the
 * caller can read the image when the result arrives with requestCode. On Android 7 and later, the
 * capturing app is granted access to the Uri first.
 */
package com.elnovio.baselib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.elnovio.baselib.compat.androidversioncompat.Android7Compat;

import java.io.File;

public class CameraUtils {

    public static Uri takePicture(Activity activity, File file, int requestCode) {
        Intent intent = new Intent();
        Uri uri = UriUtils.getUriForFile(activity, file);
        // From API 24 (N), another app needs a granted permission on the content Uri to write the
        // photo; Android7Compat grants it on the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Android7Compat.grantPermissions(activity, intent, uri, true);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to the Uri instead of returning a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
        return uri;
    }
}
