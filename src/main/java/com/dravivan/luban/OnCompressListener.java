/*
 * Receives results only from launch; get returns files or throws instead.
 */
package com.dravivan.luban;

import java.io.File;

/**
 * 异步压缩（launch）的回调，都在主线程：每张图片 onStart，成功 onSuccess（压缩后的文件或未压缩的原文件），失败 onError
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
