/*
 * Lays items out exactly like a GridLayoutManager but reports that it cannot scroll vertically.
 * The constructors only pass through to the superclass.
 */
package com.elnovio.emergency.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoVerticalGridLayoutManager extends GridLayoutManager {

    public NoVerticalGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NoVerticalGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NoVerticalGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false makes RecyclerView ignore vertical drags and flings for this list.
        // Horizontal scrolling is still inherited unchanged.
        return false;
    }
}
