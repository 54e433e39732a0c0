/*
 * Glide-backed implementation of the image picker's ImageLoader. Both display methods load the
 * given path as a static bitmap into the ImageView, show the same placeholder drawable while
 * loading and on failure, and tie the request to the activity passed in.
 */
package com.elnovio.baselib.media.image;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    public static final String TAG = "GlideImageLoader";

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height){
        Uri.fromFile(new File(path));
        Log.d(TAG, "displayImage path: " + path);
        // Binding the request to the activity lets Glide follow that activity's lifecycle for this
        // load.
        Glide.with(activity)// 上下文
                .load(path) // 地址
                .asBitmap()// 强制转换为静态图
                .placeholder(R.drawable.auv_head_placeholder) //加载默认图片
                .error(R.drawable.auv_head_placeholder) // 加载失败图片
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Uri.fromFile(new File(path));
        Log.d(TAG, "displayImagePreview path: " + path);
        Glide.with(activity)// 上下文
                .load(path) // 地址
                .asBitmap()// 强制转换为静态图
                .placeholder(R.drawable.auv_head_placeholder) //加载默认图片
                .error(R.drawable.auv_head_placeholder) // 加载失败图片
                .into(imageView);
    }

    /**
     * Leaves the memory cache untouched; calling it has no effect.
     */
    @Override
    public void clearMemoryCache() {

    }
}
