// Stand-in for CombineBitmap (com.othershe.combinebitmap.CombineBitmap): loads the pictures at the URLs (the placeholder where one fails) and combines them into one group head.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * CombineBitmap loads every URL one after another on a new thread each time build() runs. It keeps
 * no memory or disk cache, unlike the library, which caches the pictures it loads.
 */
public class CombineBitmap {

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private WechatLayoutManager layoutManager = new WechatLayoutManager();
        private int sizeDp;
        private int gapDp;
        private int gapColor;
        private int placeholder;
        private String[] urls = new String[0];
        private OnProgressListener progressListener;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setLayoutManager(WechatLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setSize(int sizeDp) {
            this.sizeDp = sizeDp;
            return this;
        }

        public Builder setGap(int gapDp) {
            this.gapDp = gapDp;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        public Builder setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener listener) {
            this.progressListener = listener;
            return this;
        }

        /** Loads on a worker thread; onComplete comes on the main thread. */
        public void build() {
            if (progressListener != null) progressListener.onStart();
            new Thread(() -> {
                float density = context.getResources().getDisplayMetrics().density;
                int size = (int) (sizeDp * density);
                Bitmap[] bitmaps = new Bitmap[urls.length];
                for (int i = 0; i < urls.length; i++) {
                    bitmaps[i] = load(urls[i]);
                    if (bitmaps[i] == null && placeholder != 0) {
                        bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), placeholder);
                    }
                }
                Bitmap result = Bitmap.createBitmap(Math.max(size, 1), Math.max(size, 1), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                canvas.drawColor(gapColor);
                layoutManager.combine(canvas, size, (int) (gapDp * density), bitmaps);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (progressListener != null) progressListener.onComplete(result);
                });
            }, "CombineBitmap").start();
        }

        private static Bitmap load(String url) {
            if (url == null || url.isEmpty()) return null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                return null;
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
    }
}
