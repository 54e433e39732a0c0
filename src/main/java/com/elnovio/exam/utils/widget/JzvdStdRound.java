/*
 * Clips the player view to a rectangle with 8 dp corners; both constructors apply this after the
 * superclass has set up the view.
 */
package com.elnovio.exam.utils.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.elnovio.baselib.utils.UIUtils;

import cn.jzvd.JzvdStd;

/**
 * The standard player with its corners rounded.
 */
public class JzvdStdRound extends JzvdStd {

    public JzvdStdRound(Context context) {
        super(context);
        round();
    }

    public JzvdStdRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        round();
    }

    private void round() {
        final int radius = UIUtils.dp2px(8);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's current size each time it is requested, so
                // the rounding follows any resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this, the outline would only shape shadows; with it, drawing itself is clipped
        // to the rounded rectangle.
        setClipToOutline(true);
    }
}
