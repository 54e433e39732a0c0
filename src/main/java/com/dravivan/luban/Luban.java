/*
 * Collects image paths and options through a builder, then compresses either synchronously with
 * get or in the background with launch, both through compressOne. compressOne checks the filter
 * and size threshold, reads only the bounds to pick a power-of-two sample size, decodes, rotates
 * by the angle from readDegree, and writes the JPEG to the file chosen by targetFile.
 */
package com.dravivan.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片压缩：把图片按采样缩小（长边不小于 1280 像素为止）、按 EXIF 方向转正，以 JPEG 写到目标目录。
 * 不超过 ignoreBy KB 的图片和 filter 拒绝的图片不压缩，原样返回。
 */
public class Luban {

    private static final int TARGET_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 75;
    /**
     * Static and single-threaded, so images from every Luban instance are compressed one at a time
     * in the order they were queued.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    /**
     * Default threshold of 100 KB, that is 102400 bytes; files of that size or less are returned
     * as they are.
     */
    private int ignoreByKb = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnRenameListener renameListener;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        // Only the application context is kept, so a builder held by a background task does not
        // keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    /**
     * 不超过 sizeKb KB 的图片不压缩
     */
    public Luban ignoreBy(int sizeKb) {
        this.ignoreByKb = sizeKb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setRenameListener(OnRenameListener renameListener) {
        this.renameListener = renameListener;
        return this;
    }

    public Luban setCompressListener(OnCompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    /**
     * 同步压缩全部图片，按加载顺序返回结果文件
     */
    public List<File> get() throws IOException {
        List<File> result = new ArrayList<>();
        // The first image that throws aborts the loop, so no later image is compressed.
        for (String path : paths) {
            result.add(compressOne(path));
        }
        return result;
    }

    /**
     * 在后台线程逐张压缩，结果在主线程回调
     */
    public void launch() {
        for (final String path : paths) {
            // onStart is posted when the path is queued, so the onStart of a later image can
            // arrive before the result of an earlier one.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (compressListener != null) {
                        compressListener.onStart();
                    }
                }
            });
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File file = compressOne(path);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                if (compressListener != null) {
                                    compressListener.onSuccess(file);
                                }
                            }
                        });
                    } catch (final Exception e) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                if (compressListener != null) {
                                    compressListener.onError(e);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    private File compressOne(String path) throws IOException {
        // A null path becomes an empty file name; a file that does not exist has length 0, so with
        // a non-negative threshold it is returned unchanged instead of failing.
        File source = new File(path == null ? "" : path);
        // The threshold is computed as long so a large ignoreByKb cannot overflow int.
        if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding bounds only fills outWidth and outHeight without allocating pixels; zero or
        // negative sizes mean the file could not be read as an image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles while the halved long side still reaches 1280: a 4000-pixel side gives 2
        // (4000/2=2000, then 4000/4=1000 stops), decoding about 2000 pixels; a 2000-pixel side
        // gives 1.
        while (longSide / (sampleSize * 2) >= TARGET_LONG_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("can not decode: " + path);
        }
        int degree = readDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same object; recycling it then would free the bitmap
            // still in use.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File target = targetFile(path);
        FileOutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } finally {
            out.close();
            // The bitmap is recycled even when writing fails, since the finally block runs on
            // every path.
            bitmap.recycle();
        }
        return target;
    }

    private File targetFile(String path) {
        // Without a target directory the app's cache directory is used; a missing directory is
        // created first.
        File dir = TextUtils.isEmpty(targetDir) ? context.getCacheDir() : new File(targetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = renameListener == null ? null : renameListener.rename(path);
        if (TextUtils.isEmpty(name)) {
            // Fallback name is the current milliseconds followed by a random 0 to 999 and .jpg,
            // used when no rename listener is set or it returns empty.
            name = System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg";
        }
        return new File(dir, name);
    }

    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to angles; flips, transposes and normal give 0, as
            // does an unreadable file.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
