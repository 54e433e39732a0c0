/*
 * Wraps the adapter's item-child click callback so that onNoDoubleItemChildClickListener gets the
 * adapter, view and position only when more than 500 ms separate the click from the last forwarded
 * one.
 */
package com.elnovio.baselib.utils;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;

public abstract class NoDoubleItemChildClickListener  implements BaseQuickAdapter.OnItemChildClickListener{
    private static final String TAG = "NoDoubleClickListener";

    private static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Starts at 0, so the first click always passes. Every tap routed through this instance shares
     * this time, whatever its position, so taps on different rows throttle each other.
     */
    private long lastClickTime = 0;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleItemChildClickListener(adapter, view, position);
        } else {
            Log.w(TAG, "Don't click too fast ！");
        }
    }

    public abstract void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position);
}
