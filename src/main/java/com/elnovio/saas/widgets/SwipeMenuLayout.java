/*
 * Lays its children out in a row: the first fills the layout's width and the rest sit past its
 * right edge. The menu is revealed by scrolling the content horizontally between 0 and menuWidth.
 * A horizontal drag past the touch slop is taken from the children, follows the finger, and on
 * release snaps fully open or closed. Turning swipe off closes the menu and passes touches
 * through.
 */
package com.elnovio.saas.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑菜单：第一个子View为内容（占满宽度），其余子View依次排在其右侧，左滑时露出。
 */
public class SwipeMenuLayout extends ViewGroup {

    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Menu children that ask for MATCH_PARENT are measured as WRAP_CONTENT, so one menu
            // item cannot take the whole row width.
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width == LayoutParams.MATCH_PARENT
                    ? LayoutParams.WRAP_CONTENT : child.getLayoutParams().width);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            // Only the child at index 0 sets the row height; if that child is GONE, the layout
            // measures height 0 unless the height spec is exact.
            if (i == 0) {
                height = child.getMeasuredHeight();
            } else {
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Menu children are stretched to the layout's full height; width 1080 with menus of
            // 200 and 160 places them at 1080–1280 and 1280–1440, and menuWidth is 360.
            child.layout(left, 0, left + child.getMeasuredWidth(), i == 0 ? child.getMeasuredHeight() : getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts once the finger has moved more than the slop horizontally from the
                // down point; the rest of the gesture then goes to onTouchEvent.
                dragging = Math.abs(ev.getX() - downX) > touchSlop;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claiming the down lets this view receive the rest of the gesture when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll: scroll 100, lastX 500 and a new x of
                // 460 give 140, which is then clamped to 0..menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open only past half the menu width; with menuWidth 360, a scroll of 181
                // opens the menu and 180 closes it.
                scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
