/*
 * Lays items out in one row or column through LinearLayoutManager and pairs it with a
 * LinearSnapHelper, so a scroll comes to rest with one item centred. attach must be called first:
 * it installs this manager, the snap helper and an idle-scroll listener, and stores the
 * RecyclerView that the first report passes on. The selected item is reported once after the first
 * layout that has children, and again each time scrolling stops on a snap view.
 */
package com.elnovio.baselib.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-row gallery whose scrolling settles with an item in the centre; that item is the
 * selected one, reported to the OnItemSelectedListener.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    /**
     * Finds the child nearest the centre. Both the idle listener and the first-layout report ask
     * it which item is selected.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnItemSelectedListener onItemSelectedListener;
    private RecyclerView recyclerView;
    /**
     * One-shot flag. It turns true at the first layout with children and is never reset, so later
     * layouts don't report again.
     */
    private boolean selected;

    public GalleryLayoutManager(int orientation) {
        // reverseLayout false puts position 0 at the start of the row.
        super(null, orientation, false);
    }

    /**
     * Makes this the list's layout manager, starting at initialPosition.
     */
    public void attach(final RecyclerView recyclerView, final int initialPosition) {
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Only when scrolling, including the snap helper's settling scroll, has stopped,
                // so the listener isn't called on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(GalleryLayoutManager.this);
                    if (snapView != null) {
                        select(rv, snapView, getPosition(snapView));
                    }
                }
            }
        });
        scrollToPosition(initialPosition);
        // Kept for onLayoutCompleted, which gets no RecyclerView argument to hand to the listener.
        this.recyclerView = recyclerView;
    }

    /** Selects the centred item the first time the list is laid out with items. */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!selected && getChildCount() > 0) {
            selected = true;
            View view = snapHelper.findSnapView(this);
            select(recyclerView, view, getPosition(view));
        }
    }

    private void select(RecyclerView recyclerView, View view, int position) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(recyclerView, view, position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
