// Stand-in for vipulasri Timeline-View (com.github.vipulasri.timelineview.TimelineView): a marker with a line above and below it, drawn per row type.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a centred marker (the set drawable, else a grey circle) with vertical lines above and
 * below it, as initLine's row type allows. Unlike Timeline-View it reads no XML attributes, so the
 * 16dp marker, 2dp lines and grey colour are fixed.
 */
public class TimelineView extends View {

    /** Row types: a middle row draws both lines, the first no start line, the last no end line, a lone row none. */
    public static final int NORMAL = 0, START = 1, END = 2, ONLYONE = 3;

    private final Paint startPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint endPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markerSize;
    private Drawable marker;
    private boolean drawStartLine = true;
    private boolean drawEndLine = true;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerSize = 16 * density;
        startPaint.setColor(Color.GRAY);
        startPaint.setStrokeWidth(2 * density);
        endPaint.setColor(Color.GRAY);
        endPaint.setStrokeWidth(2 * density);
        markerPaint.setColor(Color.GRAY);
    }

    public void initLine(int viewType) {
        drawStartLine = viewType == NORMAL || viewType == END;
        drawEndLine = viewType == NORMAL || viewType == START;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        startPaint.setColor(color);
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        endPaint.setColor(color);
        initLine(viewType);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) markerSize + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = markerSize / 2;
        if (drawStartLine) canvas.drawLine(cx, 0, cx, cy - half, startPaint);
        if (drawEndLine) canvas.drawLine(cx, cy + half, cx, getHeight(), endPaint);
        if (marker != null) {
            marker.setBounds((int) (cx - half), (int) (cy - half), (int) (cx + half), (int) (cy + half));
            marker.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, half, markerPaint);
        }
    }
}
