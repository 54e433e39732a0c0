/*
 * A FrameLayout with no behaviour of its own. Both constructors only pass their arguments on, so
 * it inflates from XML like a plain FrameLayout.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a group video tile.
 */
public class MyFrameLayout extends FrameLayout {

    public MyFrameLayout(Context context) {
        super(context);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
