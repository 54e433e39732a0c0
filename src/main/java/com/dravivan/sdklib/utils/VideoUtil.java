/*
 * Writes a JPEG thumbnail of a video to a given file, trying the larger mini frame first and the
 * micro frame if that fails; it returns silently when neither can be made.
 */
package com.dravivan.sdklib.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.io.FileOutputStream;

public class VideoUtil {
	
	public static void createThumbs(String videoPath, String videoThumbFilePath){
		YLog.d("videoPath:"+videoPath+" videoThumbFilePath:"+videoThumbFilePath);
		
		Matrix matrix = new Matrix();
		Bitmap bitmap= ThumbnailUtils.createVideoThumbnail(videoPath,MediaStore.Images.Thumbnails.MINI_KIND);
		// fall back to the micro thumbnail
		if(bitmap==null){
			bitmap=ThumbnailUtils.createVideoThumbnail(videoPath,MediaStore.Images.Thumbnails.MICRO_KIND);
		}
		if(bitmap==null){
			return;
		}
		// An identity matrix with filtering on copies the bitmap at the same width and height.
		bitmap = Bitmap.createBitmap(
				bitmap, 0, 0,
				bitmap.getWidth(),
				bitmap.getHeight(),
				matrix, true);
		YLog.d("Video zoom Bitmap Width and Height " + bitmap.getWidth() + ", " + bitmap.getHeight());
		try {
			File file = new File(videoThumbFilePath);
			FileOutputStream fos = new FileOutputStream(file);
			// Quality 100 keeps maximum JPEG quality, and any existing file at the path is
			// overwritten.
			bitmap.compress(Bitmap.CompressFormat.JPEG,
					100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			YLog.e(e);
		}
	}
}
