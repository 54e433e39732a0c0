// Stand-in for the camera device: a "photo" is a picture drawn here (the facing and the time on a gradient);
// a recording is that picture as Motion JPEG frames, ten a second for as long as it ran.
package com.elnovio.baselib.media.image.takepic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;

import com.elnovio.baselib.utils.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The camera that JCameraView takes pictures and records videos with.
 */
public class CameraInterface {

    public static final int WIDTH = 720;
    public static final int HEIGHT = 1280;
    public static final int FRAME_RATE = 10;

    private static final CameraInterface INSTANCE = new CameraInterface();

    private boolean frontFacing;
    private long recordStart;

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

    public interface StopRecordCallback {
        void recordResult(String url, long time);
    }

    public void takePicture(TakePictureCallback callback) {
        callback.captureResult(frame());
    }

    public void startRecord() {
        recordStart = SystemClock.elapsedRealtime();
    }

    /**
     * Ends the recording: the file gets a JPEG frame per 1/FRAME_RATE s since startRecord, and the
     * callback its path and that time in ms.
     */
    public void stopRecord(String url, StopRecordCallback callback) {
        long time = SystemClock.elapsedRealtime() - recordStart;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame().compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        try (FileOutputStream out = new FileOutputStream(url)) {
            for (long t = 0; t < time; t += 1000 / FRAME_RATE) {
                jpeg.writeTo(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        callback.recordResult(url, time);
    }

    private Bitmap frame() {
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
        return bitmap;
    }
}
