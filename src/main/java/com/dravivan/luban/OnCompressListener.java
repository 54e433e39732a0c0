package com.dravivan.luban;

import java.io.File;

/**
 * Progress of Luban.launch(), on the main thread: onStart once, then onSuccess per picture, or
 * onError.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
