/*
 * A GridLayoutManager that reports it can't scroll horizontally, so RecyclerView ignores
 * horizontal drags and flings. Vertical scrolling is left to GridLayoutManager.
 */
package com.elnovio.baselib.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that doesn't scroll horizontally.
 */
public class NoHorizontalScrollGridLayoutManager extends GridLayoutManager {

    public NoHorizontalScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
