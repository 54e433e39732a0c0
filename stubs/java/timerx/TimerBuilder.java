// Stand-in for TimerX (timerx.TimerBuilder): sets up a countdown Timer.
package timerx;

import java.util.concurrent.TimeUnit;

public class TimerBuilder {

    private String format = "MM:SS";
    private long startMillis;
    private TimeTickListener tickListener;
    private Action finishAction;

    /** H, M and S runs stand for hours, minutes and seconds, zero-padded to the run's length ("HH:MM:SS"). */
    public TimerBuilder startFormat(String format) {
        this.format = format;
        return this;
    }

    public TimerBuilder startTime(long time, TimeUnit unit) {
        this.startMillis = unit.toMillis(time);
        return this;
    }

    public TimerBuilder onTick(TimeTickListener listener) {
        this.tickListener = listener;
        return this;
    }

    public TimerBuilder onFinish(Action action) {
        this.finishAction = action;
        return this;
    }

    public Timer build() {
        return new Timer(format, startMillis, tickListener, finishAction);
    }
}
