/*
 * Builds plain HTTP URLs for the file server by appending query parameters to a StringBuffer,
 * taking the host and ports from the YueyunConfigs constants copied below. Upload URLs use the
 * upload port and download URLs use the download port. The one exception is the last method, which
 * uses the literal port 8116. Every value is appended as given, with no URL encoding, so callers
 * must pass ids and tokens that are already safe inside a query string.
 */
package com.dravivan.sdklib.yueyunsdk.component.file;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.common.constant.FileType;

public class HttpFileUrlHelper implements FileType {
    public static final String FILE_SERVER_IP = YueyunConfigs.FILE_SERVER_IP; //上传服务器地址



    public static final String FILE_SERVER_UP_PORT = YueyunConfigs.FILE_SERVER_UP_PORT;  //上传服务器端口

    public static final String FILE_SERVER_DOWN_PORT = YueyunConfigs.FILE_SERVER_DOWN_PORT; //下载服务器端口

    //fileId fileType jup u
    public static String getDownloadUrl(String fileId, int fileType, String jup, int u){
        StringBuffer sbBuffer = new StringBuffer();
        sbBuffer.append("http://").append(FILE_SERVER_IP).append(":").append(FILE_SERVER_DOWN_PORT)
                .append("/file/downLoad?")
                .append("ft=").append(fileType)
                .append("&fid=").append(fileId).append("&jup=").append(jup)
                .append("&u=").append(u);
        return sbBuffer.toString();
    }

    /**
     * Unlike the download URL, it also carries id and is built on the upload port.
     */
    public static String getUploadUrl (String fileId, int fileType, int id, String jup, int u){
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("http://").append(FILE_SERVER_IP).append(":").append(FILE_SERVER_UP_PORT)
                .append("/file/upLoad?").append("ft=").append(fileType)
                .append("&id=").append(id).append("&fid=").append(fileId)
                .append("&jup=").append(jup).append("&u=").append(u);
        return sBuffer.toString();
    }

    /**
     * Takes the same parameters as getUploadUrl and uses the same port and query order. The only
     * difference is the /file/test path.
     */
    public static String getUploadUrlForOrg (String fileId, int fileType, int id, String jup, int u){
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("http://").append(FILE_SERVER_IP).append(":").append(FILE_SERVER_UP_PORT)
                .append("/file/test?").append("ft=").append(fileType)
                .append("&id=").append(id).append("&fid=").append(fileId)
                .append("&jup=").append(jup).append("&u=").append(u);
        return sBuffer.toString();
    }

    //共享文件上传
    public static String getOrgShareFileUploadUrl (String fileId, int fileType, int id, String jup, int u, String jz){
        // Same as getUploadUrl with a trailing jz parameter. Example: jz "z" ends the URL with
        // &u=<u>&jz=z.
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("http://").append(FILE_SERVER_IP).append(":").append(FILE_SERVER_UP_PORT)
                .append("/file/upLoad?").append("ft=").append(fileType)
                .append("&id=").append(id).append("&fid=").append(fileId)
                .append("&jup=").append(jup).append("&u=").append(u).append("&jz=").append(jz);
        return sBuffer.toString();
    }

    //共享文件下载
    public static String getOrgShareFileDownloadUrl(String fileId, int fileType, int id, String jup, int u, String jz) {
        StringBuffer sbBuffer = new StringBuffer();
        // Uses the download port and /file/downLoad path, but puts id before ft and adds jz at the
        // end. The query starts with "&id=" right after the "?".
        sbBuffer.append("http://").append(FILE_SERVER_IP).append(":").append(FILE_SERVER_DOWN_PORT)
                .append("/file/downLoad?")
                .append("&id=").append(id)
                .append("&ft=").append(fileType)
                .append("&fid=").append(fileId).append("&jup=").append(jup)
                .append("&u=").append(u)
                .append("&jz=").append(jz);
        return sbBuffer.toString();
    }

    //共享文件下载
    public static String getOrgShareFileDownloadUrlVm(String fileId, int fileType, int id, String jup, int u, String jz) {
        StringBuffer sbBuffer = new StringBuffer();
        // Uses a fixed port 8116 and a different path. fileId is sent as f and jup as b. The jz
        // argument is accepted but never appended.
        sbBuffer.append("http://").append(FILE_SERVER_IP).append(":").append(8116)
                .append("/vw_realme/file_down?")
                .append("&id=").append(id)
                .append("&ft=").append(fileType).append("&f=").append(fileId)
                .append("&b=").append(jup)
                .append("&u=").append(u);
        return sbBuffer.toString();
    }
}
