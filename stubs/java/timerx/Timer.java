// Stand-in for TimerX (timerx.Timer): counts down once a second on the main thread, telling the tick listener the formatted rest.
package timerx;

import android.os.Handler;
import android.os.Looper;

public class Timer {

    private static final long INTERVAL = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String format;
    private long remaining;
    private TimeTickListener tickListener;
    private Action finishAction;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (tickListener != null) tickListener.onTick(format(remaining));
            if (remaining <= 0) {
                running = false;
                if (finishAction != null) finishAction.run();
                return;
            }
            remaining = Math.max(0, remaining - INTERVAL);
            handler.postDelayed(this, INTERVAL);
        }
    };

    Timer(String format, long startMillis, TimeTickListener tickListener, Action finishAction) {
        this.format = format;
        this.remaining = startMillis;
        this.tickListener = tickListener;
        this.finishAction = finishAction;
    }

    public void start() {
        if (running) return;
        running = true;
        handler.post(tick);
    }

    /** Pauses; start() goes on from the time left. */
    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void release() {
        stop();
        tickListener = null;
        finishAction = null;
    }

    private String format(long millis) {
        long seconds = millis / 1000;
        boolean hours = format.indexOf('H') >= 0, minutes = format.indexOf('M') >= 0;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < format.length(); ) {
            char c = format.charAt(i);
            int end = i;
            while (end < format.length() && format.charAt(end) == c) end++;
            long value;
            if (c == 'H') {
                value = seconds / 3600;
            } else if (c == 'M') {
                value = (hours ? seconds % 3600 : seconds) / 60;
            } else if (c == 'S') {
                value = minutes || hours ? seconds % 60 : seconds;
            } else {
                out.append(format, i, end);
                i = end;
                continue;
            }
            String digits = String.valueOf(value);
            for (int pad = digits.length(); pad < end - i; pad++) out.append('0');
            out.append(digits);
            i = end;
        }
        return out.toString();
    }
}
