/*
 * Callback for DownloadImageService, given the downloaded file or told of failure.
 */
package com.elnovio.saas.utils;

import java.io.File;

public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(File file);

    void onDownLoadFailed();
}
