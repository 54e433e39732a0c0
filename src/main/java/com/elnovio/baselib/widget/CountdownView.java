/*
 * A text view that counts down 60 seconds after start(). It saves its text, disables itself and
 * shows the seconds left on each tick. stop() or the timer's end restores the saved text and
 * enables the view again.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button of the login screens: start() disables it and shows the seconds left
 * ("59s"); after a minute its text and state come back.
 */
public class CountdownView extends AppCompatTextView {

    private static final int TOTAL_SECOND = 60;

    private CharSequence recordText;
    private CountDownTimer timer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Calls while a countdown runs are ignored.
        if (timer != null) {
            return;
        }
        recordText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL_SECOND * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 58400 ms left gives (58400 + 999) / 1000 = 59, shown as 59s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stop();
            }
        };
        setText(TOTAL_SECOND + "s");
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(recordText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels without restoring the text or enabled state, so no timer callback reaches a
        // detached view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
