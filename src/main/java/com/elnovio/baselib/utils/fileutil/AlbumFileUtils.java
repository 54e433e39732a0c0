/*
 * Copies a file, or writes a Bitmap as PNG, into a folder named after the app's name string under
 * the shared public Pictures directory. It then broadcasts a media-scanner request so the gallery
 * lists the new file. Both save paths resolve the folder through getPicStorageDir, which uses the
 * application context from YueyunClient, and create the folder when it is absent. Write failures
 * are only printed and not reported to the caller.
 */
package com.elnovio.baselib.utils.fileutil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.elnovio.baselib.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AlbumFileUtils {

    public static final String TAG = AlbumFileUtils.class.getSimpleName();

    public static void saveFile(File file, String fileName) {
        Log.d(TAG, "saveFile: " + file);

        File dir = getPicStorageDir();
        // Returns without a result only when the folder is absent and cannot be created; a file of
        // the same name inside it is overwritten.
        if(!dir.exists() && !dir.mkdirs()){
            return;
        }
        File newFile = new File(dir, fileName);
        String picFilePath = newFile.getAbsolutePath();
        Log.d(TAG, "saveFile: " + picFilePath);
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            fileOutputStream = new FileOutputStream(newFile);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at the end of the file.
            while ((len = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if(fileInputStream != null)
                    fileInputStream.close();
                if(fileOutputStream != null)
                    fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Runs even after a failed copy, because the exception is only printed.
        galleryAddPic(picFilePath);

    }

    public static File getPicStorageDir(){
        File picStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Yields a path like Pictures/<app_name>; the folder itself is not created here.
        picStorageDir = new File(picStorageDir.getAbsolutePath(), YueyunClient.getInstance().getAppContext().getResources().getString(R.string.app_name));

        return picStorageDir;
    }



    public static void saveImage(Bitmap bitmap, String fileName){
        if(bitmap == null)
            return;
        File dir = getPicStorageDir();
        boolean success = true;
        if(!dir.exists()){
            success = dir.mkdirs();
        }
        if(success){
            File newFile = new File(dir, fileName);
            String picFilePath = newFile.getAbsolutePath();
            try {
                OutputStream outputStream = new FileOutputStream(newFile);
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent whether or not the write above threw.
            galleryAddPic(picFilePath);
        }

    }

    private static void galleryAddPic(String filePath) {
        Log.d(TAG, "galleryAddPic: " + filePath);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        YueyunClient.getInstance().getAppContext().sendBroadcast(mediaScanIntent);
    }

}
