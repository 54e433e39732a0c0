package com.elnovio.baselib.media.image.imageloader;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows local pictures (by path, by file id, or the thumbnail of a file id) in image views
 * through Glide. The calls may come from any thread; the load starts on the main thread, and only
 * if the view was not given another picture (setTag) in the meantime.
 */
public class YImageLoader {

    private static final YImageLoader INSTANCE = new YImageLoader();

    private static final Map<ImageView, Object> TAGS = new WeakHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static YImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Marks what the view is about to show; a load for the view under another key is skipped.
     */
    public static void setTag(ImageView imageView, String key) {
        synchronized (TAGS) {
            TAGS.put(imageView, key);
        }
    }

    /**
     * The thumbnail of the file id.
     */
    public void displayThumbImage(String fileId, ImageView imageView) {
        load(YFileHelper.getThumbPath(fileId), imageView);
    }

    /**
     * The file of the file id.
     */
    public void displayImage(String fileId, ImageView imageView) {
        load(YFileHelper.getExistPathById(fileId), imageView);
    }

    public void displayImageByPath(String path, ImageView imageView) {
        load(path, imageView);
    }

    public void displayImageRes(final int resId, final ImageView imageView) {
        setTag(imageView, "res:" + resId);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Glide.clear(imageView);
                imageView.setImageResource(resId);
            }
        });
    }

    public void clearMemCache() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Glide.get(YueyunClient.getInstance().getAppContext()).clearMemory();
            }
        });
    }

    private void load(final String path, final ImageView imageView) {
        final String key = "path:" + path;
        setTag(imageView, key);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                synchronized (TAGS) {
                    if (!key.equals(TAGS.get(imageView))) {
                        return;
                    }
                }
                Glide.with(imageView.getContext())
                        .load(path == null ? null : new File(path))
                        .placeholder(R.drawable.icon_photo_load_failed)
                        .error(R.drawable.icon_photo_load_failed)
                        .into(imageView);
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
