// Stand-in for lib-cropview, modified fork (com.jeanboy.cropview.cropper.CropperManager): takes a photo (system camera) or picks one, centre-crops it to the aspect ratio and hands back the file.
package com.jeanboy.cropview.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One shared instance keeps the handler from build and the type of the last pick; a pick starts an
 * activity, and that activity's result must be passed to handlerResult. A cancelled result calls
 * onCropCancel. Otherwise the picture is centre-cropped to aspectX:aspectY (400x300 at 1:1 keeps
 * the middle 300x300), saved as a JPEG in the cache folder and passed to onCropped.
 */
public class CropperManager {

    private static final int REQUEST_CAMERA = 0x3E01;
    private static final int REQUEST_GALLERY = 0x3E02;
    private static final CropperManager INSTANCE = new CropperManager();

    private CropperHandler handler;
    private int type;

    public static CropperManager getInstance() {
        return INSTANCE;
    }

    public void build(CropperHandler handler) {
        this.handler = handler;
    }

    /** The camera returns its small preview picture (no output file is handed to it). */
    public void pickFromCamera(int type) {
        if (handler == null) return;
        this.type = type;
        handler.getActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void pickFromGallery(int type) {
        if (handler == null) return;
        this.type = type;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        handler.getActivity().startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void handlerResult(int requestCode, int resultCode, Intent data) {
        if (handler == null || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)) return;
        if (resultCode != Activity.RESULT_OK) {
            handler.onCropCancel();
            return;
        }
        try {
            Bitmap source = requestCode == REQUEST_CAMERA ? cameraPicture(data) : galleryPicture(data);
            if (source == null) {
                handler.onCropFailed("no picture");
                return;
            }
            handler.onCropped(Uri.fromFile(save(crop(source))), type);
        } catch (IOException e) {
            handler.onCropFailed(e.getMessage());
        }
    }

    public void destroy() {
        handler = null;
    }

    private static Bitmap cameraPicture(Intent data) {
        Object picture = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        return picture instanceof Bitmap ? (Bitmap) picture : null;
    }

    private Bitmap galleryPicture(Intent data) throws IOException {
        if (data == null || data.getData() == null) return null;
        try (InputStream in = handler.getActivity().getContentResolver().openInputStream(data.getData())) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        }
    }

    private Bitmap crop(Bitmap source) {
        CropperParams params = handler.getParams();
        if (params == null || params.aspectX <= 0 || params.aspectY <= 0) return source;
        int width = source.getWidth(), height = source.getHeight();
        int cropWidth = Math.min(width, height * params.aspectX / params.aspectY);
        int cropHeight = Math.min(height, cropWidth * params.aspectY / params.aspectX);
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    private File save(Bitmap bitmap) throws IOException {
        File file = new File(handler.getActivity().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
