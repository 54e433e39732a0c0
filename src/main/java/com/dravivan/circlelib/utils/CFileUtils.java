/*
 * Resolves a file name to its path in the user directory through YFileHelper, then reads that
 * whole file as one string.
 */
package com.dravivan.circlelib.utils;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

/**
 * 朋友圈文件工具
 */
public class CFileUtils {

    /**
     * 读取用户目录下文本文件（长文本分享的内容文件）的全部内容，文件不存在时为 null
     *
     * @param fileName 文件名，如 YFileHelper.makeTxtName(fileId)
     */
    public static String readTxtFileContent(String fileName) {
        return YFileHelper.readToString(YFileHelper.getPathByName(fileName));
    }
}
