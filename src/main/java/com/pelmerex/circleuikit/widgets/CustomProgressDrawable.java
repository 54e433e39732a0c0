/*
 * Draws one bitmap scaled into its bounds and, while running, turns it about the bounds' centre by
 * reposting itself on the parent view every frame. start and stop set or clear the running flag
 * and post or remove that runnable, so stop freezes the icon at its current angle.
 */
package com.pelmerex.circleuikit.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 下拉刷新的转动图标:绘制一张位图,刷新时持续旋转
 */
public class CustomProgressDrawable extends Drawable implements Animatable, Runnable {

    private static final long FRAME_DELAY = 16;
    private static final int DEGREES_PER_FRAME = 10;

    private final View parent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private int rotation;
    private boolean running;

    public CustomProgressDrawable(Context context, View parent) {
        this.parent = parent;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        canvas.save();
        // save and restore keep the rotation from affecting anything drawn on the canvas
        // afterwards.
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.drawBitmap(bitmap, null, bounds, paint);
        canvas.restore();
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        // 10 degrees every 16 ms gives a full turn in 36 frames, about 576 ms; the modulo keeps
        // the angle between 0 and 350.
        rotation = (rotation + DEGREES_PER_FRAME) % 360;
        invalidateSelf();
        parent.postDelayed(this, FRAME_DELAY);
    }

    @Override
    public void start() {
        // The guard stops a second start from posting a second loop, which would double the
        // turning speed.
        if (running) {
            return;
        }
        running = true;
        parent.post(this);
    }

    @Override
    public void stop() {
        // The flag alone would end the loop only at the next run; removing the callbacks stops it
        // at once.
        running = false;
        parent.removeCallbacks(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
