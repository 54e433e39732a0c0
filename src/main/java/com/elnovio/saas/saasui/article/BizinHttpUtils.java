/*
 * Holds the media server host and port, plus two download URL prefixes that callers complete by
 * appending a file id.
 */
package com.elnovio.saas.saasui.article;

public class BizinHttpUtils {
    public static final String ip = "media.example";
    public static final int port = 6070;
    public static final String ipText = "media.example:6070";
    public static String getPhotoUrls = "http://" + ipText + "/file/downLoad?ft=1&u=2&fid=";
    public static String getPhotoUrlZoom = "http://" + ipText + "/file/downLoad?ft=8&u=2&fid=";

}
