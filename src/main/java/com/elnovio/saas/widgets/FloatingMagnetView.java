/*
 * Handles every touch itself. A press records where the finger and the view started, and a move
 * past the touch slop becomes a drag that follows the finger. On release the view either snaps to
 * the nearer left or right edge of its parent with a 200 ms animation or, if no drag happened,
 * reports a click.
 */
package com.elnovio.saas.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 悬浮球：可拖动，松手后吸附到最近的左右边缘；没有拖动的一次按下抬起算点击。
 */
public class FloatingMagnetView extends FrameLayout {

    public interface OnFloatingViewClick {
        void onClick();
    }

    private OnFloatingViewClick onFloatingViewClick;
    private final int touchSlop;
    private float downRawX, downRawY, downX, downY;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setOnFloatingViewClick(OnFloatingViewClick onFloatingViewClick) {
        this.onFloatingViewClick = onFloatingViewClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                // Stops a running snap animation so the view can be caught mid-slide at its
                // current position.
                animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view itself moves under the finger.
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // A drag starts once the straight-line distance exceeds the slop; with a slop of
                // 24, a move of (15, 20) is 25 and starts it.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setX(downX + dx);
                    setY(clampY(downY + dy));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveToEdge();
                } else if (onFloatingViewClick != null) {
                    onFloatingViewClick.onClick();
                }
                break;
            // After a drag, a cancelled gesture still snaps, but it never counts as a click.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                break;
        }
        return true;
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        if (parent == null) {
            return y;
        }
        // Keeps the view fully inside the parent vertically; with parent height 1000 and view
        // height 100, y is held between 0 and 900.
        return Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
    }

    /** 吸附到中心点所在一侧的边缘 */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // The side is chosen from the view's centre; with parent width 1080 and view width 100, x
        // 480 gives a centre of 530, which is left of 540, so the view slides to x 0.
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        animate().x(left ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
    }
}
