/*
 * Adds a centred ProgressBar on the first show and after that only toggles its visibility. hide
 * before any show does nothing.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A frame that puts a spinning progress over its content while loading: show() and hide().
 */
public class LoadingLayout extends FrameLayout {

    private ProgressBar progressBar;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        if (progressBar == null) {
            progressBar = new ProgressBar(getContext());
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setVisibility(VISIBLE);
        // Moves the bar to the end of the child order, so it draws over any child added after it.
        progressBar.bringToFront();
    }

    public void hide() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
    }
}
