/*
 * Throttles whole-item clicks: onItemClick calls onNoDoubleItemClick only when the gap since the
 * last forwarded click exceeds the 500 ms delay; otherwise it only logs.
 */
package com.elnovio.baselib.utils;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;

public abstract class NoDoubleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "NoDoubleClickListener";

    private static final int MIN_CLICK_DELAY_TIME = 500;

    private long lastClickTime = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected taps don't move lastClickTime. With taps every 300 ms after one accepted at
        // 1000, the tap at 1300 is dropped and the one at 1600 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleItemClick(adapter, view, position);
        } else {
            Log.w(TAG, "Don't click too fast ！");
        }
    }

    public abstract void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position);
}
