/*
 * Collects finger movement into one Path. Each press starts a new subpath and each move adds a
 * straight segment. onDraw and getBitmap both stroke that same path with the shared paint, and
 * clear empties it.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The signature pad: the finger draws black strokes on white. getBitmap gives the drawing at the
 * view's size.
 */
public class TouchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 6dp in pixels; for example, 18 px at density 3. Round joins and caps smooth the short
        // segments between move events.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                break;
        }
        invalidate();
        // Returning true on DOWN is what makes the view receive the MOVE events of the stroke.
        return true;
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    public Bitmap getBitmap() {
        // At least 1 × 1, because createBitmap throws on a zero width or height, as before the
        // view is laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without this fill, the ARGB_8888 bitmap would be transparent behind the strokes.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
