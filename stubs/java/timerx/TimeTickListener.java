// Stand-in for TimerX (timerx.TimeTickListener): gets the remaining time, formatted, on every tick.
package timerx;

public interface TimeTickListener {

    void onTick(CharSequence time);
}
