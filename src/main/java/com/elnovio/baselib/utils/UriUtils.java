/*
 * Turns files into Uris other apps can open, and received Uris back into file paths. getPath tries
 * its cases in order: the file scheme, the app's own file provider, document Uris of three system
 * providers, then any other content Uri. The provider cases end in getDataColumn, which queries
 * the DATA column through the content resolver.
 */
package com.elnovio.baselib.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elnovio.baselib.compat.androidversioncompat.Android7Compat;

import java.io.File;
import java.util.List;

/**
 * Between files and the Uris handed to and received from other apps.
 */
public class UriUtils {

    /**
     * A content Uri of the app's file provider from Android 7 on (other apps may not open file
     * Uris there), a file Uri before.
     */
    public static Uri getUriForFile(Context context, File file) {
        // N is API level 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Android7Compat.getUriForFile24(context, file);
        }
        return Uri.fromFile(file);
    }

    public static String getImagePath(Context context, Intent data) {
        return data == null ? null : getPath(context, data.getData());
    }

    /**
     * The file path behind a file Uri, a Uri of the app's file provider, a document of the
     * external storage, media or downloads providers, or any Uri whose provider answers the DATA
     * column. Null when none of these applies.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String authority = uri.getAuthority();
        if ((context.getPackageName() + ".fileprovider").equals(authority)) {
            // the provider maps the whole file system under "root" (res/xml/file_paths.xml)
            List<String> segments = uri.getPathSegments();
            if (segments.size() > 1 && "root".equals(segments.get(0))) {
                return uri.getPath().substring("/root".length());
            }
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids look like "primary:DCIM/a.jpg" or "image:42": the part before the colon
            // picks the volume or media type, the part after names the item.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Only the primary volume is mapped; other volumes fall through to the null at the
                // end of this branch.
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // A raw: id holds the file path itself after the prefix.
                    return docId.substring("raw:".length());
                }
                Uri contentUri;
                try {
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(docId));
                } catch (NumberFormatException e) {
                    // An id that isn't a number can't be appended, so the original document Uri is
                    // queried instead.
                    return getDataColumn(context, uri, null, null);
                }
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                // e.g. "image:42" queries the images table with _id = 42.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Other content Uris are asked for the DATA column directly; providers without that
            // column end in null.
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        // try-with-resources closes the cursor on every path. A null cursor, an empty result or an
        // empty path gives null, and any exception while querying is printed and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(column));
                return TextUtils.isEmpty(path) ? null : path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
