package com.elnovio.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that keeps touches from its rows and doesn't handle them, so a tap on it reaches the
 * clickable row around it.
 */
public class IgnoreClickEventRecyclerView extends RecyclerView {

    public IgnoreClickEventRecyclerView(Context context) {
        super(context);
    }

    public IgnoreClickEventRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
