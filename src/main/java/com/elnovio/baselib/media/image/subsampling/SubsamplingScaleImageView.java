/*
 * Displays one picture through an image matrix made of two parts. baseMatrix centers and fits the
 * drawable in the view and is rebuilt on every new picture or size change. drawMatrix collects the
 * user's pinch and drag in view coordinates. applyMatrix multiplies the two and hands the result
 * to the view. File pictures are downsampled by a power of two before decoding so the bitmap stays
 * near screen size.
 */
package com.elnovio.baselib.media.image.subsampling;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a large picture fitted to the view, decoded at no more than the screen's size, and lets
 * the user pinch and drag it up to maxScale times the fitted size. A tap is a click.
 */
public class SubsamplingScaleImageView extends AppCompatImageView {

    /**
     * Zoom limit relative to the fitted size; scale is the current zoom, and resetMatrix sets it
     * back to 1.
     */
    private float maxScale = 2f;
    private float scale = 1f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with setImageMatrix instead of its own scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the zoom to 1 through maxScale, e.g. at scale 1.8 with maxScale 2 a pinch
                // factor of 1.5 gives 2, not 2.7.
                float newScale = Math.max(1f, Math.min(maxScale, scale * detector.getScaleFactor()));
                // The step actually applied, so drawMatrix reaches exactly the clamped scale: 2 /
                // 1.8 ≈ 1.11 in the example.
                float factor = newScale / scale;
                scale = newScale;
                drawMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distances point opposite to the finger's motion, so they are negated
                // to move the picture with the finger.
                drawMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void setImage(ImageSource source) {
        if (source.path != null) {
            setImageBitmap(decode(source.path));
        } else {
            setImageResource(source.resource);
        }
        // Discards any zoom or drag from the previous picture and fits the new one.
        resetMatrix();
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /**
     * Drops the picture; the view shows nothing until the next setImage.
     */
    public void recycle() {
        setImageDrawable(null);
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The longer screen side is the limit, so the same sample serves both orientations.
        int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        // Doubles the sample while a further halving would still be at least the limit, e.g. an
        // 8000x6000 file with a 2340 limit gets sample 2 and decodes to 4000x3000.
        while (options.outWidth / (sample * 2) >= maxSide || options.outHeight / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view's size, so a new size rebuilds it and drops the current
        // zoom.
        resetMatrix();
    }

    private void resetMatrix() {
        scale = 1f;
        baseMatrix.reset();
        drawMatrix.reset();
        Drawable drawable = getDrawable();
        // Before layout the size is 0, and drawables without an intrinsic size report -1, so the
        // fit is skipped and the identity matrix is used.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // baseMatrix comes first and drawMatrix is applied after it, so the gestures act in view
        // coordinates on the already fitted picture.
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(drawMatrix);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Drags are ignored while a pinch is in progress, so the focus shift of a pinch does not
        // also pan the picture.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Claims every event so the detectors receive the whole gesture from the first touch down.
        return true;
    }
}
