// Stand-in for TimerX (timerx.Action): run when the timer reaches zero.
package timerx;

public interface Action {

    void run();
}
