/*
 * Gives every RecyclerView item the same pixel inset on all four sides. The inset is either passed
 * in directly or read from a dimension resource.
 */
package com.elnovio.emergency.ui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    /**
     *
     * @param itemOffset item  间隔
     */
    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This overwrites whatever the superclass wrote. Each side gets the full offset, so two
        // neighbouring items end up twice the offset apart.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
