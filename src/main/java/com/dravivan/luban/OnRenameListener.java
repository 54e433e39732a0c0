/*
 * A null or empty name makes Luban generate a timestamp name.
 */
package com.dravivan.luban;

/**
 * 为源图片给出压缩后文件在目标目录中的文件名
 */
public interface OnRenameListener {

    String rename(String filePath);
}
