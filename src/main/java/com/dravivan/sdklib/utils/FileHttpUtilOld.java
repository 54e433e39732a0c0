/*
 * Builds download URLs by plain concatenation of a fixed base URL, a kind-specific query fragment,
 * the from value and the file ID, with no empty check and no ID prefix in the path.
 */
package com.dravivan.sdklib.utils;

public class FileHttpUtilOld {


    public static String fid = "&fid=";

    public static String ipText = "192.168.2.118";
    public static String portText = "6070";

    /**
     * Computed once when the class initializes, so later assignments to ipText or portText do not
     * change it; only assigning baseUrl itself does.
     */
    public static String baseUrl = "http://" + ipText + ":" + portText + "/file/downLoad";

    public static String getPhotoUrlZoom = "?ft=8&u=";
    public static String getPhotoUrls = "?ft=1&u=";
    public static String getAudioUrl = "?ft=2&u=";
    public static String getFileUrl = "?ft=4&u=";
    public static String getVideoUrl = "?ft=3&u=";


    /**
     * 通过文件ID得到缩略图下载URL
     *
     * @param imageId
     * @param from
     * @return Uri
     */
    public static String getZoomPicUrl(String imageId, String from) {
        return baseUrl + getPhotoUrlZoom + from + fid + imageId;
    }



    /**
     * 通过文件ID得到图片下载URL
     *
     * @param imageId
     * @param from
     * @return Uri
     */
    public static String getPicUrl(String imageId, String from) {
        return baseUrl + getPhotoUrls + from + fid + imageId;
    }

    /**
     * 通过文件ID得到语音下载URL
     *
     * @param fileId
     * @param from
     * @return
     */
    public static String getAudioUrl(String fileId, String from) {
        // A null fileId or from is concatenated as the text null.
        return baseUrl + getAudioUrl + from + fid + fileId;
    }

    public static String getFileUrl(String fileId, String from) {
        return baseUrl + getFileUrl + from + fid + fileId;
    }

    public static String getVideoUrl(String fileID, String from) {
        return baseUrl + getVideoUrl + from + fid + fileID;
    }
}
