/*
 * Measures a file, or a directory recursively, and formats byte counts either as text or as a
 * number in a chosen unit. getFileOrDirSize and getAutoFileOrFilesSize both sum sizes through
 * getFileSize and getFileSizes, then pass the total to one of the two formatFileSize overloads.
 * Any exception while measuring is printed, and the total falls back to 0. Units step by 1024, and
 * toStringSize gives a separate text form that truncates.
 */
package com.elnovio.baselib.utils.fileutil;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtils {

    /**
     * Unit selectors for getFileOrDirSize; any other value returns 0.
     */
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    public static final String TAG = FileSizeUtils.class.getSimpleName();

    /** 获取文件指定文件的指定单位的大小
     * @param filePath 文件路径
     * @param sizeType 获取大小的类型 1为B、2为KB、3为MB、4为GB
     * @return double值的大小
     */
    public static double getFileOrDirSize(String filePath, int sizeType){
        File file=new File(filePath);
        long blockSize=0;
        try {
            // A path that does not exist is not a directory, so it goes to getFileSize, which logs
            // and returns 0.
            if(file.isDirectory()){
                blockSize = getFileSizes(file);
            }else{
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatFileSize(blockSize, sizeType);
    }

    public static String getAutoFileOrFilesSize(String filePath){
        File file=new File(filePath);
        long blockSize=0;
        try {
            if(file.isDirectory()){
                blockSize = getFileSizes(file);
            }else{
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatFileSize(blockSize);
    }


    /**
     * @param file 文件
     */
    private static long getFileSize(File file) throws Exception{
        long size = 0;
        if (file.exists()) {
            FileInputStream f=new FileInputStream(file);
            // Takes the size from available() on a stream newly opened at the start of the file.
            size = f.available();
            f.close();
        }
        else {
            Log.d(TAG, "getFileSize: 文件不存在");
        }
        return size;
    }

    /**
     * 获取指定文件夹的大小
     * @param dir 文件夹路径
     */
    private static long getFileSizes(File dir) throws Exception{
        long size=0;
        // listFiles returns null for a directory it cannot list; the exception that follows ends
        // the whole sum, and the caller reports 0.
        File[] fileList=dir.listFiles();
        for (int i = 0; i < fileList.length; i++) {
            if(fileList[i].isDirectory()){
                size=size+getFileSizes(fileList[i]);
            }else{
                size=size+getFileSize(fileList[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小,自动转换
     */
    public static String formatFileSize(long fileS) {
        // The pattern always prints two decimals: 512 gives "512.00B", and 1536 gives 1536/1024 =
        // 1.5, printed "1.50K". It uses the default locale, so the decimal separator may be a
        // comma.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS /1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS /1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileS /1073741824) + "G";
        }
        return fileSizeString;
    }

    /**
     * 转换文件大小，区分单位
     */
    private static double formatFileSize(long fileS, int sizeType) {
        // Pinned to US symbols so the '.' separator parses back with Double.valueOf. The round
        // trip rounds to two decimals: 1536000 bytes in MB is 1.46484375, which becomes 1.46.
        // Below one unit the leading zero is dropped, as in ".50", and Double.valueOf still reads
        // that as 0.5.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS /1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS /1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS /1073741824));
                break;
            default:
                break;
        }
        return fileSizeLong;
    }


    public static String toStringSize(long fileS) {
        // Unlike formatFileSize, a unit is used only when the value is strictly greater than 1. So
        // exactly 1024 bytes gives "1024.0B", and 1025 gives "1.0KB".
        double kb = (double) fileS / (double) 1024;
        double mb = kb / (double) 1024;
        double gb = mb / (double) 1024;
        String fileSizeString = "";
        if (gb > (double) 1) {
            fileSizeString = String.valueOf(gb);
            // Cuts the text one digit after the point instead of rounding: 1600 bytes is 1.5625 KB
            // and prints "1.5KB".
            fileSizeString = fileSizeString.substring(0, fileSizeString.indexOf(".") + 2) + "GB";
        } else if (mb > (double) 1) {
            fileSizeString = String.valueOf(mb);
            fileSizeString = fileSizeString.substring(0, fileSizeString.indexOf(".") + 2) + "MB";
        } else if (kb > (double) 1) {
            fileSizeString = String.valueOf(kb);
            fileSizeString = fileSizeString.substring(0, fileSizeString.indexOf(".") + 2) + "KB";
        } else if (fileS >= 0.1) {
            fileSizeString = String.valueOf((double) fileS);
            fileSizeString = fileSizeString.substring(0, fileSizeString.indexOf(".") + 2) + "B";
        } else {
            fileSizeString = "0B";
        }
        return fileSizeString;
    }

}
