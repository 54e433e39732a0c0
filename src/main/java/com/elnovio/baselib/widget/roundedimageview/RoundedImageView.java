/*
 * Clips the image to a rounded rectangle. setCornerRadius stores the radius and requests a redraw.
 * onDraw then builds a path over the whole view and draws the image inside that clip.
 */
package com.elnovio.baselib.widget.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose corners are cut round by cornerRadius pixels (0: square corners).
 */
public class RoundedImageView extends AppCompatImageView {

    private float cornerRadius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less skips the path and the clip, so the view draws exactly as a
        // plain image view.
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The save and restore pair keeps the clip from staying on the canvas for whatever is
        // drawn after this view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
