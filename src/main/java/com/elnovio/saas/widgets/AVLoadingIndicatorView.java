/*
 * Draws three evenly spaced white dots, one at full opacity and the rest dimmed. While the view is
 * attached to a window, the bright dot moves one place to the right every step, wrapping from the
 * last dot back to the first.
 */
package com.elnovio.saas.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator of a waiting call member: three dots, one after another brighter, stepping
 * every STEP_MS while the view is shown.
 */
public class AVLoadingIndicatorView extends View {

    private static final long STEP_MS = 300;
    private static final int DOTS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frontDot;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // frontDot runs 0, 1, 2, 0 and so on; invalidate makes onDraw show the new bright dot.
            frontDot = (frontDot + 1) % DOTS;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) DOTS;
        // Each dot is centred in a third of the width; width 90 and height 20 give cells of 30,
        // radius 5 and centres at x 15, 45 and 75.
        float radius = Math.min(cellWidth, getHeight()) / 4f;
        for (int i = 0; i < DOTS; i++) {
            paint.setAlpha(i == frontDot ? 255 : 110);
            canvas.drawCircle(cellWidth * i + cellWidth / 2f, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(step, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the step here stops the repost loop that onAttachedToWindow started.
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
