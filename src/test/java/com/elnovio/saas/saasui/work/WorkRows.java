package com.elnovio.saas.saasui.work;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The rows of the screens' lists (BaseQuickAdapter) in the work screen tests. */
public final class WorkRows {

    private WorkRows() {
    }

    /** the row's view at that adapter position, once the pending layout has run */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** the items the list holds (no header, footer or empty view) */
    public static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
