/*
 * Provides two small string helpers: one puts plain text on the system clipboard, and one reads
 * the "fid" query parameter from a file URL.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringCommonUtil {

    public static void copyToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Nothing happens if the clipboard service is unavailable; "text" is only the clip's
            // label, not its content.
            cm.setPrimaryClip(ClipData.newPlainText("text", content));
        }
    }

    /**
     * 文件下载地址中的文件 id（参数 fid，见 HttpFileUrlHelper），没有时为 null
     */
    public static String getFidFormUrlNew(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // For example, a query of ?fid=abc&x=1 yields "abc"; a URL without fid yields null.
        return Uri.parse(url).getQueryParameter("fid");
    }
}
