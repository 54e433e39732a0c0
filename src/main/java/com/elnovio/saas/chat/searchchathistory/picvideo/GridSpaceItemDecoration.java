/*
 * Builds on the image picker's grid spacing: each cell keeps the parent's horizontal offsets, gets
 * no top offset and gets spacing pixels below. The last endFromSize adapter items get no offsets
 * at all. For example, with 20 items and endFromSize 1, positions 0 to 18 are spaced and position
 * 19 is left untouched.
 */
package com.elnovio.saas.chat.searchchathistory.picvideo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovio.baselib.media.image.imagepicker.view.GridSpacingItemDecoration;

/**
 * 网格间距，每行下方留 spacing 像素；末尾 endFromSize 个条目（加载更多等）不留间距。
 */
public class GridSpaceItemDecoration extends GridSpacingItemDecoration {

    private final int spacing;
    private int endFromSize = 1;

    public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
        this.spacing = spacing;
    }

    public void setEndFromSize(int endFromSize) {
        this.endFromSize = endFromSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A negative position (a view with no adapter position) is skipped as well.
        if (position < 0 || position >= state.getItemCount() - endFromSize) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // The top offset is cleared after super, so vertical gaps come only from each cell's
        // bottom.
        outRect.top = 0;
        outRect.bottom = spacing;
    }
}
