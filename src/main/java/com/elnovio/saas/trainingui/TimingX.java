/*
 * Counts seconds upward on the main thread and reports each value as zero-padded hours, minutes
 * and seconds. start posts the tick at once, so the first report shows the start time. Each tick
 * reports the current count, adds one and reposts itself a second later. destroy clears the flag,
 * removes the pending tick and drops the listener.
 */
package com.elnovio.saas.trainingui;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * 正向计时：从起始秒数开始每秒加一，在主线程以 "HH:mm:ss" 通知监听者。
 */
public class TimingX {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long seconds;
    private OnTimeChangedListener listener;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick still queued after destroy returns here without reposting.
            if (!running) return;
            if (listener != null) listener.onTimeChanged(format(seconds));
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    /** 起始时间，单位秒 */
    public TimingX setStartTime(long seconds) {
        // Negative start times become 0.
        this.seconds = Math.max(0, seconds);
        return this;
    }

    public TimingX setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (running) return;
        running = true;
        handler.post(tick);
    }

    public void destroy() {
        running = false;
        handler.removeCallbacks(tick);
        listener = null;
    }

    private static String format(long s) {
        // Hours are not wrapped at 24: 3725 gives "01:02:05" and 90000 gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(String time);
    }
}
