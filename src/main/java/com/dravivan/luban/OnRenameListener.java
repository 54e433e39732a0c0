package com.dravivan.luban;

/**
 * Gives the file name of a compressed picture, from the path of the original.
 */
public interface OnRenameListener {

    String rename(String filePath);
}
