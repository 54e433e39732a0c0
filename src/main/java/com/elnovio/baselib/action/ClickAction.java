package com.elnovio.baselib.action;

import android.view.View;

/**
 * Click handling shared by activities, fragments and list headers: setOnClickListener(views...)
 * registers this object on each view, and onClick receives the clicks.
 */
public interface ClickAction extends View.OnClickListener {

    @Override
    default void onClick(View v) {
    }

    default void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }
}
