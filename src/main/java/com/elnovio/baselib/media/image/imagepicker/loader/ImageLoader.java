package com.elnovio.baselib.media.image.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * How the picker draws pictures (set on ImagePicker by the application).
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
