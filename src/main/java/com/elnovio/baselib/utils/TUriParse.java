package com.elnovio.baselib.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The camera's output Uri and the file behind it.
 */
public class TUriParse {

    public static Uri getUriForFile(Context context, File file) {
        return UriUtils.getUriForFile(context, file);
    }

    public static String getFilePathWithUri(Uri uri, Context context) {
        return UriUtils.getPath(context, uri);
    }
}
