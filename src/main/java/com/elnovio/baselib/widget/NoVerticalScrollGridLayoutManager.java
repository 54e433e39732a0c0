package com.elnovio.baselib.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that doesn't scroll vertically (it sits inside a scrolling screen).
 */
public class NoVerticalScrollGridLayoutManager extends GridLayoutManager {

    public NoVerticalScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
