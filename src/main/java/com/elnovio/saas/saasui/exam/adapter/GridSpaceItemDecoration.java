/*
 * Spreads columnSpacing across spanCount columns so every cell gets the same total horizontal
 * offset and the outer edges stay flush. Every row after the first gets rowSpacing on top.
 */
package com.elnovio.saas.saasui.exam.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid of spanCount columns: rowSpacing between rows, columnSpacing between columns
 * (none on the outer edges).
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and columnSpacing 30, the columns get left/right offsets of 0/20, 10/10
        // and 20/0. Every gap between columns is then 30, and every cell gives up 20.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // A position below spanCount is in the first row, as long as each item takes one span.
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
