/*
 * Shows the picture through one Matrix. fitToFrame sets it so the picture covers the crop frame,
 * then pinches scale it and one-finger drags move it. dispatchDraw shades the area outside the
 * frame and outlines the frame. clip() replays the same matrix into a bitmap the size of the
 * frame. The frame is recomputed from the current size and scale each time, never stored.
 */
package com.elnovio.baselib.media.image.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The crop area: the picture, which the user drags and pinches, under a frame as wide as the
 * view less the side margins and scale times as high. clip() gives what lies inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final int horizontalPadding;
    private final ScaleGestureDetector scaleDetector;
    private double scale = 1d;
    private float lastX;
    private float lastY;
    /**
     * True once the picture is fitted, so later layouts keep the user's moves; setImageBitmap
     * clears it so a new picture is fitted afresh.
     */
    private boolean matrixSet;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        shadePaint.setColor(Color.parseColor("#aa000000"));
        setWillNotDraw(false);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Applied to the current matrix about the focus point, so zoom builds up over the
                // gesture and the point between the fingers stays in place.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Height of the frame divided by its width (1 for a square).
     */
    public void setScale(double scale) {
        this.scale = scale;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        matrixSet = false;
        // fitToFrame returns early while the width is 0, so before the first layout the fit
        // happens in onLayout; requestLayout ensures a layout pass follows.
        requestLayout();
        fitToFrame();
    }

    private RectF frame() {
        float width = getWidth() - 2f * horizontalPadding;
        // For example, a 1080 px wide view at density 3 has 60 px padding, so the width is 960.
        // With scale 1.5 the frame is 960 x 1440, centred vertically.
        float height = (float) (width * scale);
        float top = (getHeight() - height) / 2f;
        return new RectF(horizontalPadding, top, horizontalPadding + width, top + height);
    }

    /**
     * Scales the picture so that it covers the frame, centred on it.
     */
    private void fitToFrame() {
        if (matrixSet || imageView.getDrawable() == null || getWidth() == 0) {
            return;
        }
        float dw = imageView.getDrawable().getIntrinsicWidth();
        float dh = imageView.getDrawable().getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        RectF frame = frame();
        // The larger ratio makes the picture cover the frame. For a 2000 x 1000 picture and a 960
        // x 960 frame, s = max(0.48, 0.96) = 0.96, giving 1920 x 960, which overhangs by 480 px on
        // each side.
        float s = Math.max(frame.width() / dw, frame.height() / dh);
        matrix.reset();
        matrix.postScale(s, s);
        matrix.postTranslate(frame.centerX() - dw * s / 2f, frame.centerY() - dh * s / 2f);
        imageView.setImageMatrix(matrix);
        matrixSet = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        fitToFrame();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RectF frame = frame();
        Path shade = new Path();
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The frame is added in the opposite direction, so under the default non-zero fill rule it
        // becomes a hole and only the outside is shaded.
        shade.addRect(frame, Path.Direction.CCW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(frame, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags are ignored during a pinch or with more than one finger, but lastX/lastY
                // still update, so the next one-finger move is measured from the latest point.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Every event is consumed, so this view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    /**
     * The part of the picture inside the frame, at the view's pixel size.
     */
    public Bitmap clip() {
        fitToFrame();
        RectF frame = frame();
        // The output is the frame's size in view pixels, at least 1 x 1, whatever the picture's
        // own resolution.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(frame.width())),
                Math.max(1, Math.round(frame.height())), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Moving by the frame's top-left corner puts the frame at the bitmap's origin. Applying
        // the view's matrix then draws the picture where it appears on screen, and white fills any
        // uncovered part.
        canvas.translate(-frame.left, -frame.top);
        if (imageView.getDrawable() != null) {
            canvas.concat(matrix);
            imageView.getDrawable().draw(canvas);
        }
        return bitmap;
    }
}
