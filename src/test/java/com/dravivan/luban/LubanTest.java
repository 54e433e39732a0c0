/*
 * Checks that Luban compresses a large JPEG into the target directory under the name the rename
 * listener gives, and returns a small JPEG and a filtered GIF unchanged. It builds all three files
 * in the cache directory with picture(), runs one Luban chain and then compares each returned File
 * with its input, in input order.
 */
package com.dravivan.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** 图片压缩：大图缩小后以给定文件名写入目标目录；被过滤的与不超过 ignoreBy 的图片原样返回。 */
@RunWith(RobolectricTestRunner.class)
public class LubanTest {

    @Test
    public void largeImagesAreShrunkIntoTheTargetDirOthersComeBackAsTheyAre() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File dir = context.getCacheDir();
        // 4000x3000 is above the ignoreBy threshold, and the test expects it halved to 2000x1500;
        // 40x30 stays below the threshold and must come back untouched.
        File big = picture(new File(dir, "big.jpg"), 4000, 3000);
        File small = picture(new File(dir, "small.jpg"), 40, 30);
        File gif = new File(dir, "a.gif");
        // An empty file is enough here, because the filter rejects it by its ".gif" ending before
        // any decoding.
        new FileOutputStream(gif).close();
        File target = new File(dir, "out");

        List<File> result = Luban.with(context).load(Arrays.asList(big.getPath(), small.getPath(), gif.getPath()))
                .ignoreBy(80)
                .setTargetDir(target.getPath() + "/")
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false excludes a path from compression, so the GIF appears in
                        // the result as the same File object that was passed in.
                        return !path.endsWith(".gif");
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // The output name is "c_" plus the source's own name, so big.jpg becomes
                        // out/c_big.jpg.
                        return "c_" + new File(filePath).getName();
                    }
                }).get();

        assertEquals(new File(target, "c_big.jpg"), result.get(0));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the width and height are read into options and no
        // bitmap is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.get(0).getPath(), options);
        assertEquals(2000, options.outWidth);
        assertEquals(1500, options.outHeight);
        assertTrue(result.get(0).length() < big.length());
        assertEquals(small, result.get(1));
        assertEquals(gif, result.get(2));
    }

    /**
     * Writes a bitmap of the given size as a quality-100 JPEG and returns the same File, so a call
     * can be passed straight to a constructor or list.
     */
    private static File picture(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Colours only every 7th column and every 5th row, using values that change with position,
        // so the image has varied content without setting each of its pixels.
        for (int x = 0; x < width; x += 7) {
            for (int y = 0; y < height; y += 5) {
                bitmap.setPixel(x, y, Color.rgb(x % 256, y % 256, (x * y) % 256));
            }
        }
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }
}
