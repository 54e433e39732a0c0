/*
 * Builds download URLs for a file server whose host and port sit in two mutable static fields.
 * Each getter starts from getBaseUrl, appends the first two characters of the file ID, a query
 * fragment whose ft value picks the kind, the caller's from value after u=, and finally the full
 * ID after fid=. Empty or null IDs yield an empty string, while head image URLs instead group a
 * hexadecimal ID into numbered buckets.
 */
package com.dravivan.sdklib.utils;

import android.text.TextUtils;
import android.util.Log;

public class FileHttpUtil {


    public static final String TAG = "FileHttpUtil";
    public static String fid = "&fid=";

    public static String ipText;
    public static String portText;

    /**
     * Reads ipText and portText on every call, so they must be set first; if they are unset, each
     * appears in the URL as the text null.
     */
    public static String getBaseUrl() {
        StringBuffer sb = new StringBuffer("http://");
        sb.append(ipText).append(":").append(portText).append("/file/downLoad");
        return sb.toString();
    }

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
        if (TextUtils.isEmpty(imageId)) {
            return "";
        }
        StringBuffer sb = new StringBuffer(getBaseUrl());
        // For getPicUrl("ab123", "1") the result is the base URL followed directly by
        // ab?ft=1&u=1&fid=ab123; an ID of one character throws StringIndexOutOfBoundsException
        // here.
        sb.append(imageId.substring(0, 2));
        sb.append(getPhotoUrlZoom);
        sb.append(from);
        sb.append(fid).append(imageId);
        return sb.toString();
    }


    /**
     * 通过文件ID得到图片下载URL
     *
     * @param imageId
     * @param from
     * @return Uri
     */
    public static String getPicUrl(String imageId, String from) {
        if (TextUtils.isEmpty(imageId)) {
            return "";
        }
        StringBuffer sb = new StringBuffer(getBaseUrl());
        sb.append(imageId.substring(0, 2));
        sb.append(getPhotoUrls);
        sb.append(from);
        sb.append(fid).append(imageId);
        return sb.toString();
    }

    /**
     * 通过文件ID得到语音下载URL
     *
     * @param fileId
     * @param from
     * @return
     */
    public static String getAudioUrl(String fileId, String from) {
        if (TextUtils.isEmpty(fileId)) {
            return "";
        }
        StringBuffer sb = new StringBuffer(getBaseUrl());
        sb.append(fileId.substring(0, 2)).append(getAudioUrl).append(from).append(fid).append(fileId);
        return sb.toString();
    }

    public static String getFileUrl(String fileId, String from) {
        if (TextUtils.isEmpty(fileId)) {
            return "";
        }
        StringBuffer sb = new StringBuffer(getBaseUrl());
        sb.append(fileId.substring(0, 2)).append(getFileUrl).append(from).append(fid).append(fileId);
        return sb.toString();
    }

    public static String getVideoUrl(String fileID, String from) {
        if (TextUtils.isEmpty(fileID)) {
            return "";
        }

        StringBuffer sb = new StringBuffer(getBaseUrl());
        sb.append(fileID.substring(0, 2)).append(getVideoUrl).append(from).append(fid).append(fileID);
        return sb.toString();
    }

    /**
     * HEAD_FILE_PURPOSE is the value getHeadUrl places after u=.
     */
    public static final String IM_FILE_PURPOSE = "1";
    public static final String DATA_FILE_PURPOSE = "2";
    public static final String HEAD_FILE_PURPOSE = "3";


    public static String getHeadUrl(String fileId) {
        // 头像按十六进制ID每5000000个分为一组
        try {
            // Parses the ID as a signed hexadecimal int: 1000000 gives 16777216, so gid is 3 and
            // the path segment becomes Head3.
            int uid = Integer.parseInt(fileId, 16);
            Log.d("FileHttpUtil", "getHeadUrl: "+uid);
            int gid = uid / 5000000;
            StringBuffer sb = new StringBuffer(getBaseUrl());
            sb.append("Head").append(gid).append(getPhotoUrlZoom).append(HEAD_FILE_PURPOSE).append(fid).append(fileId);
            return sb.toString();
        } catch (Exception e) {
            StringBuffer sb = new StringBuffer(getBaseUrl());
            sb.append("Head").append(0).append(getPhotoUrlZoom).append(HEAD_FILE_PURPOSE).append(fid).append("00000000");
            return sb.toString();
        }
    }
}
