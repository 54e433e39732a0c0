/*
 * Downloads the image at url through Glide at its original size and reports the cached file to the
 * callback. Glide's get() blocks, so this Runnable is meant to run on a worker thread.
 */
package com.elnovio.saas.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class DownloadImageService implements Runnable {
    private String url;
    private ImageDownLoadCallBack callBack;
    private Context context;

    public DownloadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        File file = null;
        try {
            file = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            callBack.onDownLoadFailed();
            throw e;
        }
        if (file != null) {
            callBack.onDownLoadSuccess(file);
        } else {
            callBack.onDownLoadFailed();
        }
    }
}
