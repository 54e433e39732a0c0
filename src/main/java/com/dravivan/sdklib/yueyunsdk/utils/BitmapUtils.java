/*
 * Decodes, downsamples, orientation-corrects, JPEG-encodes and writes image files and bitmaps
 * through static methods with no shared state. Several path-based methods follow one pattern. A
 * bounds-only decode (inJustDecodeBounds) reads the pixel size without loading pixels, an integer
 * inSampleSize cuts memory in the real decode, and createScaledBitmap then sets the longest side
 * exactly to a cap. The size-targeting methods re-encode at quality 100, 90, 80 and so on into one
 * reused ByteArrayOutputStream until the JPEG falls under a kilobyte limit or quality reaches 10,
 * and then write those bytes to a file.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Kilobyte limits for the quality loops: 20 for thumbnails, 200 in compressQuality and 300 in
     * compressOriginalPic.
     */
    public static final int MAX_SIZE_THUMB = 20;
    public static final int MAX_SIZE_PREVIEW_PIC = 200;
    public static final int MAX_SIZE_PREVIEW_ORIGINAL_PIC = 300;
    /**
     * Longest-side pixel caps, held as float so that size / cap keeps its fraction, e.g. 4000 /
     * 1280 = 3.125.
     */
    public static final float MAX_SIZE_800 = 800;
    public static final float MAX_SIZE_400 = 400;
    public static final float MAX_SIZE_1280 = 1280;
    public static final float MAX_SIZE_1800 = 1800;

    /**
     * The first decode only fills outWidth and outHeight. Setting inJustDecodeBounds back to false
     * is what lets the second decode return pixels at the computed sample size.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
                                                         int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Uses the smaller of the rounded height and width ratios. For a 3000x2000 image and a 480x800
     * request: heightRatio = round(2.5) = 3 and widthRatio = round(6.25) = 6, so the result is 3,
     * which BitmapFactory applies as 2 (powers of two). An image within both limits, or one whose
     * bounds failed to read (sizes -1), gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth,
                                            int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Targets 480 wide by 800 high and returns null when the file cannot be decoded.
     */
    public static Bitmap getCompressedBitmap(String path) {
        int requestHeight = 800;
        int requestWidth = 480;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, requestWidth, requestHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
    /**
     * 根据图片全路径，进行旋转
     */
    public static void rotateImage(String srcPath) {
        // Rewrites the file in place with the longest side capped at 1280, orientation corrected
        // and JPEG quality 100. An empty path, or a file that cannot be decoded, returns without
        // touching the file.
        YLog.d(srcPath);
        if (TextUtils.isEmpty(srcPath)) return;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        opts.inJustDecodeBounds = false;
        float w = opts.outWidth;
        float h = opts.outHeight;
        float size = (w > h) ? w : h;
        float be = 1;
        // Example: 4000x3000 gives be = 3.125. inSampleSize becomes 3 (decoded as 2, so
        // 2000x1500), and createScaledBitmap then resizes to exactly 1280x960.
        if (size > MAX_SIZE_1280) {
            be = size / MAX_SIZE_1280;
        }
        opts.inSampleSize = (int) be;
        Bitmap bm = BitmapFactory.decodeFile(srcPath, opts);
        if (bm == null) return;
        Bitmap scaled = Bitmap.createScaledBitmap(bm,(int) (w/be), (int) (h/be), true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap = rotaingImageView(YFileUtils.readPictureDegree(srcPath), scaled);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The new bytes are written to a temporary file; the source is replaced only after that succeeds.
        FileOutputStream fileOutputStream = null;
        File tmpFile = new File(srcPath + ".tmp");
        //生成图片文件
        try {
            fileOutputStream = new FileOutputStream(tmpFile);
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
            YFileUtils.deleteFile(new File(srcPath));
            tmpFile.renameTo(new File(srcPath));
        } catch (Exception e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            // A failure while writing leaves the source as it was; only the partial temporary file
            // is removed.
            tmpFile.delete();
        }
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
    }
    /*旋转图片*/
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // angle is matched against ExifInterface orientation codes, not degree counts. The 90, 180
        // and 270 codes rotate, and the two flip codes mirror through a negative scale. Zero
        // returns the same object, and any other value leaves the matrix at identity, giving an
        // unrotated bitmap.
        if (angle == 0){
            return bitmap;
        }
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        switch (angle){
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: //水平翻转
                matrix.postScale(-1,1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: //垂直翻转
                matrix.postScale(1,-1);
                break;
            default:
                break;
        }
        // 创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes a copy capped at 1800 pixels on the longest side and, if reachable, under 300 KB,
     * then returns its path. It returns an empty string when the source cannot be decoded.
     */
    public static String compressOriginalPic(String srcPath) {
        Bitmap bitmap = compressSampleAndSize(srcPath, true);
        if (bitmap == null) return "";
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // The break after encoding at quality 10 makes 10 the floor, so an image still over the
        // limit is accepted there. Example: 900 KB at 100, 520 at 90, 310 at 80 and 280 at 70
        // stops at 70.
        while (baos.toByteArray().length / 1024 > MAX_SIZE_PREVIEW_ORIGINAL_PIC) {
            baos.reset();           //重置baos即清空baos
            options -= 10;//每次都减低10
            YLog.d("options: " + options);
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if (options <= 10) {
                break;
            }
        }
        // The loop only chooses a quality. The written bytes come from re-encoding the
        // orientation-corrected bitmap at that quality, so their size can differ from the last one
        // measured.
        baos.reset();
        Bitmap m = rotaingImageView(YFileUtils.readPictureDegree(srcPath), bitmap);
        m.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // srcPath must contain .jpgt, or indexOf returns -1 and substring throws. The path is cut
        // at the first occurrence, so dir/a.jpgt becomes dir/a_compress.jpgt.
        String destPath = srcPath.substring(0, srcPath.indexOf(".jpgt")) + "_compress.jpgt";
        YLog.d("final options:" + options + " destPath:" + destPath);
        FileOutputStream fileOutputStream = null;
        //生成图片文件
        try {
            fileOutputStream = new FileOutputStream(destPath);
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            // Write errors are only printed, and destPath is returned either way.
            e.printStackTrace();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return destPath;
    }

    /**
     * Uses the same step-down loop toward 200 KB with no orientation correction, then writes to
     * the file YFileHelper.newFileByName gives. bitmap must be non-null.
     */
    public static void compressQuality(Bitmap bitmap, String destPath) {
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        int size = baos.toByteArray().length / 1024;
        YLog.d("before compress bitmapSize:" + size + "KB destPath:" + destPath);
        while (baos.toByteArray().length / 1024 > MAX_SIZE_PREVIEW_PIC) {
            baos.reset();           //重置baos即清空baos
            options -= 10;//每次都减低10
            YLog.d("compress options: " + options);
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if (options <= 10) {
                break;
            }
        }
        baos.reset();
        // A final quality above 20 is lowered by 7 more, so a loop ending at 60 writes at 53,
        // while 20 and 10 are kept.
        if (options > MAX_SIZE_THUMB) {
            options -= 7;
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        size = baos.toByteArray().length / 1024;
        YLog.d("after compress final options:" + options + " final bitmapSize:" + size + "KB");
        //生成图片文件
        try {
            File file = YFileHelper.newFileByName(destPath);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes name_thumb.jpgt beside a .jpgt source: longest side at most 400, aimed at 20 KB,
     * orientation corrected. It returns early when isFileValid rejects the path or decoding fails.
     */
    public static void generateThumbByPath(String srcPath) {
        if (!YFileUtils.isFileValid(srcPath)) {
            YLog.d("file is invalid srcPath:" + srcPath);
            return;
        }
        YLog.d("before compress thumb, srcPath:" + srcPath);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        opts.inJustDecodeBounds = false;
        float w = opts.outWidth;
        float h = opts.outHeight;
        float size = (w > h) ? w : h;
        float be = 1;
        // Example: 1000x750 gives be = 2.5 and inSampleSize 2, then exact scaling produces
        // 400x300.
        if (size > MAX_SIZE_400) {
            be = size / MAX_SIZE_400;
        }
        opts.inSampleSize = (int) be;
        Bitmap bm = BitmapFactory.decodeFile(srcPath, opts);
        if (bm == null) {
            YLog.d("file cannot be decoded srcPath:" + srcPath);
            return;
        }
        bm = Bitmap.createScaledBitmap(bm, (int) (w / be), (int) (h / be), true);
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
        int bitmapSize;
        while (baos.toByteArray().length / 1024 > MAX_SIZE_THUMB) {
            baos.reset();           //重置baos即清空baos
            options -= 10;//每次都减低10
            YLog.d("compress options: " + options);
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if (options <= 10) {
                break;
            }
        }
        baos.reset();
        Bitmap n = rotaingImageView(YFileUtils.readPictureDegree(srcPath), bm);
        n.compress(Bitmap.CompressFormat.JPEG, options, baos);
        bitmapSize = baos.toByteArray().length / 1024;
        String destPath = srcPath.substring(0, srcPath.indexOf(".jpgt")) + "_thumb.jpgt";
        YLog.d("after compress thumb final options:" + options + " final bitmapSize:" + bitmapSize + "KB destPath:" + destPath);
        FileOutputStream fileOutputStream = null;
        //生成图片文件
        try {
            fileOutputStream = new FileOutputStream(destPath);
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (n != null && !n.isRecycled()) {
            n.recycle();
        }

    }

    /**
     * 根据srcPath按最长边进行采样和缩放
     *
     * @param srcPath 原图path
     * @param is1800  是否允许以1800为像素点上限，否则以1280为上限
     */
    public static Bitmap compressSampleAndSize(String srcPath, boolean is1800) {
        // Example: with is1800, a 3600-pixel side gives be = 2 and a longest side of 1800. Without
        // it, a 2560-pixel side also gives be = 2 and a result of 1280. The method returns null
        // when decoding fails.
        YLog.d("compress srcPath:" + srcPath + " isSupport1800:" + is1800 + " srcFileSize:" + YFileUtils.getFileSize(srcPath) + "B");
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        opts.inJustDecodeBounds = false;
        float w = opts.outWidth;
        float h = opts.outHeight;
        float size = (w > h) ? w : h;
        float be = 1;
        if (is1800 && size > MAX_SIZE_1800) {
            be = size / MAX_SIZE_1800;
        } else if (size > MAX_SIZE_1280) {
            be = size / MAX_SIZE_1280;
        }
        opts.inSampleSize = (int) be;
        Bitmap bm = BitmapFactory.decodeFile(srcPath, opts);
        int dstWidth = (int) (w / be);
        int dstHeight = (int) (h / be);
        if (bm != null) {
            Bitmap des = Bitmap.createScaledBitmap(bm, dstWidth, dstHeight, true);
            if (des == null) return null;
            YLog.d("compress final bitmapSize:" + des.getWidth() + " * " + des.getHeight());
            return des;
        } else {
            YLog.e("compressSampleAndSize bitmap = null ????? srcPath:" + srcPath);
        }
        return null;
    }


    /**
     * maxHeight is not used; the result always has the 1280-pixel cap.
     */
    public static Bitmap lessenUriImage(String path, int maxHeight) {
        return compressSampleAndSize(path, false);
    }


    // 把bitmap生成图片
    public static void createPicFromBitmap(Bitmap bitmap, String dstPic) {

        // 设置一个目标文件
        File desFile = YFileHelper.newFileByName(dstPic);
        // Writes JPEG quality 100 and does nothing when newFileByName returns null. The stream is
        // closed in finally whether or not the write succeeds.
        if (desFile == null) return;
        FileOutputStream fileOutputStream = null;
        try {
            // 创建一个图片文件
            fileOutputStream = new FileOutputStream(desFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

        } catch (FileNotFoundException e) {
            YLog.e(e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    YLog.e(e);
                }
            }
        }

    }

    /**
     * A null image writes nothing.
     */
    public static void compressImageByQuality(Bitmap image, String dstPic) {
        if (image != null) {
            compressQuality(image, dstPic);
        }
    }

    /**
     * 质量压缩
     *
     * @param image
     */
    public static void compressImageByQuality1(final Bitmap image, String dstPic) {
        // Makes one pass at fixed quality 70 with no size target. image must be non-null.
        YLog.d("ExamplePhoto", "compressImageByQuality");
        //首先进行一次大范围的压缩
        File file = YFileHelper.newFileByName(dstPic);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            YLog.d(YFileHelper.class.getName(), "Compress File Error ================================>>>>");
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 生成缩小后的bitmap
     *
     * @param path
     * @param inSampleSize 缩放的比例
     * @return
     */
    public static Bitmap decodeBitmap(String path, int inSampleSize) {
        // Skips the bounds pass. BitmapFactory treats an inSampleSize below 1 as 1.
        if (path == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The sample size comes from width alone. With maxPixels 1080, a 4000-wide image gives
     * (int)(4000 / 1080) = 3, and an image narrower than maxPixels gives 0, which is raised to 1.
     */
    public static Bitmap obtainBitmapFromFile(String path, int maxPixels, boolean last1080) {
        if (last1080 && maxPixels > 1080) {
            maxPixels = 1080;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int scale = (int) ((float) options.outWidth / maxPixels);
        options.inSampleSize = scale > 0 ? scale : 1;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 获取图片的宽和高
     *
     * @param path
     * @return [0]是宽度，[1]是高度
     */
    public static int[] getBitmapWidthHeight(String path) {
        // Reads only the header. A null path gives {0, 0}, and an unreadable file gives -1 for
        // both values.
        if (path == null) return new int[]{0, 0};
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 获取图片的宽和高的比例,保留两位小数
     *
     * @param file
     * @return
     */
    public static String getBitmapRadio(File file) {
        // Truncates rather than rounds: 1920x1080 gives 177.77, cut to 177, returned as "1.77".
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int widthRadio = (int) ((options.outWidth * 1f / options.outHeight) * 100);
        return String.valueOf((float) widthRadio / 100);
    }

    /**
     * 获取图片的信息
     *
     * @param path
     * @return [0]是宽度，[1]是高度
     */
    public static int[] getBitmapSize(String path) {
        // Same as getBitmapWidthHeight without the null-path shortcut.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }



    /**
     * Rotates the bitmap by -90 through rotateBitmap, which leaves landscape bitmaps unchanged. It
     * writes JPEG quality 100 into a bzin folder under external storage, creating the folder if
     * needed, and names the file by the current time in milliseconds. It returns the path, or an
     * empty string on IOException.
     */
    public static String saveBitmap(Bitmap bmp) {
        bmp = rotateBitmap(bmp, -90);
        String filename = System.currentTimeMillis() + ".png";
        try {
            String path = Environment.getExternalStorageDirectory() + "/bzin/";
            File dirPath = new File(path);
            if (!dirPath.exists()) {
                dirPath.mkdirs();
            }
            File dirFile = new File(path, filename);
            FileOutputStream fos = new FileOutputStream(dirFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            Log.d("saveBitMap", "saveBitmap: 图片保存到" + Environment.getExternalStorageDirectory() + "/bzin/" + filename);
            fos.flush();
            fos.close();
            return path + filename;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Bitmaps wider than tall come back unchanged. Others are rotated, so -90 turns 1080x1920 into
     * 1920x1080. bitmap must be non-null.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotateDegree) {
        if (bitmap.getWidth() > bitmap.getHeight()) {
            return bitmap;
        }
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) rotateDegree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

}
