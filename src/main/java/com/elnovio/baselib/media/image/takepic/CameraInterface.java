// Stand-in for the camera device: a "photo" is a picture drawn here (the facing and the time on a gradient).
package com.elnovio.baselib.media.image.takepic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.elnovio.baselib.utils.DateUtils;

/**
 * The camera that JCameraView takes pictures with.
 */
public class CameraInterface {

    public static final int WIDTH = 720;
    public static final int HEIGHT = 1280;

    private static final CameraInterface INSTANCE = new CameraInterface();

    private boolean frontFacing;

    public static CameraInterface getInstance() {
        return INSTANCE;
    }

    public void switchCamera() {
        frontFacing = !frontFacing;
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }

    public interface TakePictureCallback {
        void captureResult(Bitmap bitmap);
    }

    public void takePicture(TakePictureCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, 0, HEIGHT, Color.parseColor("#4385FF"),
                Color.parseColor("#66CC88"), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, WIDTH, HEIGHT, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        canvas.drawText((frontFacing ? "front " : "back ") + DateUtils.formatYMDHMA(DateUtils.currentTime()),
                40, HEIGHT / 2f, paint);
        callback.captureResult(bitmap);
    }
}
