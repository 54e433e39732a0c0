package com.elnovio.baselib.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list that doesn't scroll itself (it sits inside a scrolling screen).
 */
public class NoVerticalScrollLinearLayoutManager extends LinearLayoutManager {

    public NoVerticalScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
