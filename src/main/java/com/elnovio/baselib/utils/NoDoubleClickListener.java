/*
 * Forwards a click to onNoDoubleClick only if more than 500 ms have passed since the last
 * forwarded one. Quicker clicks are logged and dropped.
 */
package com.elnovio.baselib.utils;

import android.util.Log;
import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final String TAG = "NoDoubleClickListener";

    private static final int MIN_CLICK_DELAY_TIME = 500;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strictly greater than: after an accepted click at 1000 ms, a click at
        // 1500 is dropped and one at 1501 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        } else {
            Log.w(TAG, "Don't click too fast ！");
        }
    }

    public abstract void onNoDoubleClick(View v);
}
