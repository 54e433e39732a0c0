// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull-down-to-refresh container with a header from the default creator.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private final int mTouchSlop;
    private RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;
    private int[] mPrimaryColors;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    /** How far (px) the content is pulled down; the header sits just above it. */
    private int mSpinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(colors);
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeader();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeader();
    }

    /**
     * Only the static creator supplies a header here. A RefreshHeader child declared in XML is not
     * picked up, unlike the library, which uses such a child as the header.
     */
    private void ensureHeader() {
        if (mRefreshHeader != null || sHeaderCreator == null) return;
        mRefreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
        if (mRefreshHeader == null) return;
        addView(mRefreshHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mPrimaryColors != null) mRefreshHeader.setPrimaryColors(mPrimaryColors);
    }

    private View headerView() {
        return mRefreshHeader == null ? null : mRefreshHeader.getView();
    }

    private int headerHeight() {
        View header = headerView();
        return header == null ? 0 : header.getMeasuredHeight();
    }

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView()) return getChildAt(i);
        }
        return null;
    }

    /** Starts the refresh after {@code delayed} ms; animationOnly: show the header without calling the listener. */
    public boolean autoRefresh(int delayed, int duration, float dragRate, final boolean animationOnly) {
        // The duration and dragRate arguments are ignored, so the header shows at once after the
        // delay. The library instead animates the pull over duration ms to dragRate times the
        // header height.
        if (mRefreshing) return false;
        postDelayed(() -> startRefresh(!animationOnly), delayed);
        return true;
    }

    private void startRefresh(boolean notify) {
        if (mRefreshing) return;
        mRefreshing = true;
        moveSpinner(headerHeight());
        if (mRefreshHeader != null) mRefreshHeader.onStartAnimator(this, headerHeight(), headerHeight());
        if (notify && mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (!mRefreshing) return this;
        mRefreshing = false;
        int delay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(this, true);
        postDelayed(() -> moveSpinner(0), delay);
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    private void moveSpinner(int spinner) {
        // The content jumps to the new offset on the next layout. The library animates the move,
        // both while opening and when springing back to 0.
        mSpinner = spinner;
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || canStartDrag(ev);
                break;
            default:
                break;
        }
        return mDragging;
    }

    private boolean canStartDrag(MotionEvent ev) {
        View content = contentView();
        return !mRefreshing && mRefreshHeader != null && ev.getY() - mDownY > mTouchSlop
                && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || canStartDrag(ev);
                if (mDragging) moveSpinner(Math.max(0, (int) ((ev.getY() - mDownY) * DRAG_RATE)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mSpinner >= headerHeight() && headerHeight() > 0) {
                        startRefresh(true);
                    } else {
                        moveSpinner(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mSpinner;
        View header = headerView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == header) {
                child.layout(left, top - h, left + w, top);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
