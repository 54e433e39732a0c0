/*
 * File helpers for viewing and saving. getMIMEType maps a file name's extension to a MIME type.
 * openFile pairs that type with a shareable Uri from UriUtils in a view intent. formatFileSize
 * hands off to FileSizeUtils, and saveBitmapToPath writes a bitmap as PNG.
 */
package com.elnovio.baselib.utils.fileutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FileUtils {

    /**
     * Keys are lowercase extensions without the dot. This table is consulted before the platform's
     * MimeTypeMap, so its entries win where the two differ.
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("avi", "video/x-msvideo");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("zip", "application/x-zip-compressed");
        MIME_TYPES.put("rar", "application/x-rar-compressed");
        MIME_TYPES.put("mp3", "audio/x-mpeg");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("amr", "audio/amr");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("apk", "application/vnd.android.package-archive");
    }

    /**
     * MIME type from the file name's extension, or the wildcard type when it is unknown.
     */
    public static String getMIMEType(String fileName) {
        String type = null;
        // A null name, or one without a dot, skips the lookup and gets the wildcard.
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0) {
            // Takes the text after the last dot. "Report.PDF" gives "pdf" and application/pdf;
            // "a.tar.gz" gives "gz", which is not in the table and goes to MimeTypeMap.
            String ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = MIME_TYPES.get(ext);
            if (type == null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
        }
        return type == null ? "*/*" : type;
    }

    public static String formatFileSize(long size) {
        return FileSizeUtils.formatFileSize(size);
    }

    /**
     * Opens the file in an app that views its MIME type; a toast tells when there is none.
     */
    public static void openFile(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = UriUtils.getUriForFile(activity, file);
        intent.setDataAndType(uri, getMIMEType(file.getName()));
        // From Android 7 the Uri is a content Uri, and the viewing app needs this read grant to
        // open it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the intent; the user sees a toast instead of a
            // crash.
            ToastUtils.showMessage("没有可以打开此文件的应用");
        }
    }

    /**
     * Saves the bitmap as a PNG file at path, creating its folder. False when it can't be written.
     */
    public static boolean saveBitmapToPath(String path, Bitmap bitmap) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // If the folder still can't be made, the FileOutputStream constructor throws
            // FileNotFoundException, an IOException, and the method returns false.
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect; the result is compress's own success
            // flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Also reached when closing the stream fails, even after compress succeeded.
            return false;
        }
    }
}
