/*
 * Draws three filled dots whose color reflects an integer receipt status. A status of -1 draws
 * them in a default point color, 0 hides the view, and 2, 3 and 4 each paint all three dots in one
 * status color; other values draw nothing. onMeasure places the dots from the measured size, and
 * setCurrentStatus stores the status, sets visibility and requests a redraw. onDraw then picks the
 * color and hands it to drawByStatus, which draws with a single shared Paint.
 */
package com.elnovio.saas.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elnovio.imsdklib.entities.interfaces.IMessageReceiptStatus;

import java.util.TimerTask;

public class MessageReceiptStatusView extends View implements IMessageReceiptStatus {

    //发送成功【淡橙色:-8500】
    private static final int SEND_SUCCESS_COLOR = -8500;
    //已接收【浅紫色:-3878156】
    private static final int UNREAD_COLOR = -3878156;
    //已查阅【深紫色:-12887655】
    private static final int READ_COLOR = -12887655;

    private final Paint paint = new Paint();

    /**
     * Dot centers, recomputed on every measure and zero until the first one.
     */
    float circle1X, circle1Y;
    float circle2X, circle2Y;
    float circle3X, circle3Y;
    private int pointBackColor = -1118482;
    /**
     * Default radius of 2dp; the initializer can call dp2px because the View superconstructor has
     * already run.
     */
    private int pointRadius = dp2px(2);

    private int currentStatus = -1;
    private int currentFrontPointIndex = 0;

    public MessageReceiptStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Applies the initial status so visibility is set before the first layout.
        setCurrentStatus(currentStatus);
    }

    public MessageReceiptStatusView(Context context) {
        this(context, null);
    }

    public MessageReceiptStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();

        float viewWidthHalf = viewWidth / 2;
        float viewWidthQuarter = viewWidth / 4;
        float viewHeightThird = viewHeight / 3;
        float viewHeightSixth = viewHeight / 6;

        // Dots zigzag left, right, left; for a 40 by 60 view they sit at (10,10), (30,30) and
        // (10,50).
        circle1X = circle3X = viewWidthQuarter;

        circle2X = circle1X + viewWidthHalf;

        circle1Y = viewHeightSixth;

        circle2Y = circle1Y + viewHeightThird;

        circle3Y = circle2Y + viewHeightThird;
    }

    public int dp2px(int value) {
        float v = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel; at density 2.75, 2dp gives 5.5
        // + 0.5 = 6.
        return (int) (v * value + 0.5f);
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;

        // GONE takes the view out of layout entirely; every other value, including -1, keeps it
        // visible.
        if (currentStatus == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        // postInvalidate can be called from any thread; -1 posts no redraw of its own.
        if (currentStatus != -1) {
            postInvalidate();
        }
    }

    public int getPointRadius() {
        return pointRadius;
    }

    public void setPointRadius(int pointRadius) {
        // No invalidate here, so a new radius shows only on the next draw.
        this.pointRadius = pointRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (currentStatus == -1) {
            drawByStatus(canvas, pointBackColor);
        } else if (currentStatus == 0) {
            // none
        } else if (currentStatus == -1) {
            if (currentFrontPointIndex == 0) {
                drawByStatus(canvas, SEND_SUCCESS_COLOR);
            } else if (currentFrontPointIndex == 1) {
                drawByStatus(canvas, UNREAD_COLOR);
            } else if (currentFrontPointIndex == 2) {
                drawByStatus(canvas, READ_COLOR);
            }
            currentFrontPointIndex = ++currentFrontPointIndex % 3;
        } else if (currentStatus == 2) {
            drawByStatus(canvas, SEND_SUCCESS_COLOR);
        } else if (currentStatus == 3) {
            drawByStatus(canvas, UNREAD_COLOR);
        } else if (currentStatus == 4) {
            drawByStatus(canvas, READ_COLOR);
        }
    }

    /**
     * All three dots share one color and radius; the color is set on the shared paint before any
     * circle is drawn.
     */
    private void drawByStatus(Canvas canvas, int color) {
        paint.setColor(color);
        canvas.drawCircle(circle1X, circle1Y, pointRadius, paint);
        canvas.drawCircle(circle2X, circle2Y, pointRadius, paint);
        canvas.drawCircle(circle3X, circle3Y, pointRadius, paint);
    }

    class MessageSendingTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask runs on the timer's thread, so the redraw is posted rather than done
            // directly.
            postInvalidate();
        }
    }
}
