/*
 * Writes a JPEG thumbnail of an image file. It reads only the image bounds first, then decodes
 * with a sample size, scales to the exact target size and rotates by the degree
 * YFileUtils.readPictureDegree reports. It then lowers JPEG quality in steps of 10 until the bytes
 * fit MAX_SIZE_THUMB kilobytes or quality reaches 10, and writes the result to destPath.
 * getBitmapRadio parses BitmapUtils' string ratio into a float.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 缩略图：按最长边不超过 400 采样，JPEG 质量逐步降低到不超过 20 KB（同 BitmapUtils.generateThumbByPath），写到指定路径
 */
public class ThunbnailUtils {

    public static void generateThumbByPath(String srcPath, String destPath) {
        if (!YFileUtils.isFileValid(srcPath)) {
            YLog.d("generateThumbByPath file is invalid srcPath:" + srcPath);
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; the flag is
        // cleared so the next decode returns a real bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        opts.inJustDecodeBounds = false;
        float w = opts.outWidth;
        float h = opts.outHeight;
        float size = Math.max(w, h);
        float be = size > BitmapUtils.MAX_SIZE_400 ? size / BitmapUtils.MAX_SIZE_400 : 1;
        // The cast truncates, and the decoder may round the sample size down further, so the
        // decoded image can be larger than the target. For example, with MAX_SIZE_400 at 400, a
        // 1000x600 image gives be 2.5 and sample size 2, so it decodes at about 500x300.
        opts.inSampleSize = (int) be;
        Bitmap bm = BitmapFactory.decodeFile(srcPath, opts);
        if (bm == null) {
            YLog.d("generateThumbByPath can not decode srcPath:" + srcPath);
            return;
        }
        // The bitmap is then scaled to the exact w/be by h/be size: 400x240 in the example above.
        // Math.max(1, …) keeps each side at least one pixel for extreme aspect ratios.
        bm = Bitmap.createScaledBitmap(bm, Math.max(1, (int) (w / be)), Math.max(1, (int) (h / be)), true);
        bm = BitmapUtils.rotaingImageView(YFileUtils.readPictureDegree(srcPath), bm);
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The size is measured in whole kilobytes by integer division, so 20.9 KB counts as 20.
        // The last pass compresses at quality 10, and the loop stops there even if the result is
        // still too large.
        while (baos.size() / 1024 > BitmapUtils.MAX_SIZE_THUMB && quality > 10) {
            baos.reset();
            quality -= 10;
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The bitmap is recycled only after the final compress, because every loop pass re-encodes
        // from it.
        bm.recycle();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destPath);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            YLog.e(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    YLog.e(e);
                }
            }
        }
    }

    /**
     * 图片宽高比，保留两位小数（同 BitmapUtils.getBitmapRadio）
     */
    public static float getBitmapRadio(File file) {
        return Float.parseFloat(BitmapUtils.getBitmapRadio(file));
    }
}
