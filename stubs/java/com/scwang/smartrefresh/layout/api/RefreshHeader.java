// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): the header view shown above the content while pulling and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** Colours resolved from RefreshLayout.setPrimaryColorsId. */
    default void setPrimaryColors(int... colors) {
    }

    /** The refresh starts; the header is fully shown. */
    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** The refresh ends; returns how long (ms) the header stays before it hides. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }
}
