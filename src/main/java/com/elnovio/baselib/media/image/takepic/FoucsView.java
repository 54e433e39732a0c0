/*
 * Draws a hollow rectangle around the whole view, so the view's own size and position decide where
 * the frame appears.
 */
package com.elnovio.baselib.media.image.takepic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square drawn where the camera focuses.
 */
public class FoucsView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#EE16AE16"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset of 2 is half the 4-pixel stroke; a stroke is centred on its path, so without
        // the inset half of it would be clipped at the view's edges.
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
