/*
 * Single-method listener that receives a file id and its progress value.
 */
package com.dravivan.sdklib.yueyunsdk.component.file.http;

/**
 * http 文件传输进度（百分比）
 */
public interface FHttpProgressor {

    void publicProgress(String fileId, int progress);
}
