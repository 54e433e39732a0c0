/*
 * Drives a countdown that starts as soon as the object is built, from a number of seconds. Each
 * tick's "HH:MM:SS" text is split across three TextViews, and the finish listener is called when
 * the count ends. stop halts the timer and onDestory releases it.
 */
package com.elnovio.saas.trainingui;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import timerx.Action;
import timerx.TimeTickListener;
import timerx.Timer;
import timerx.TimerBuilder;

public class TimerCountDown {

    private Timer timerx;

    /**
     * finishedListener must be non-null, because it is called on finish without a check.
     */
    public TimerCountDown(TextView tvhour, TextView tvminute, TextView tvsecond, long time, OnfinishedListener finishedListener, OnTickListener tickListener) {
        timerx = new TimerBuilder()
                .startFormat("HH:MM:SS")
                .startTime(time, TimeUnit.SECONDS)
                .onTick(new TimeTickListener() {
                    @Override
                    public void onTick(CharSequence timeText) {
                        // Ticks whose text does not split into exactly three parts are skipped, so
                        // the views keep their last values.
                        String[] timer = timeText.toString().split(":");
                        if (timer.length != 3) {
                            return;
                        }
                        tvhour.setText(timer[0]);
                        tvminute.setText(timer[1]);
                        tvsecond.setText(timer[2]);
                    }
                })
                .onFinish(new Action() {
                    @Override
                    public void run() {
                        finishedListener.onFinished();
                    }
                })
                .build();
        timerx.start();
    }

    /**
     * Only time-of-day fields are parsed, so the date falls on the epoch day and the result is
     * that time in milliseconds as text. For example, "00:00:01" gives 1000 plus the default time
     * zone's offset. An empty string is returned on a parse failure.
     */
    public static String dateToStamp(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
            long ts = date.getTime();
            res = String.valueOf(ts);
        } catch (ParseException e) {
            e.printStackTrace();
            res = "";
        }
        return res;
    }

    public interface OnfinishedListener {
        public void onFinished();
    }

    public interface OnTickListener {
        public void onTick();
    }

    public void stop() {
        if (timerx != null) {
            timerx.stop();
        }
    }

    public void onDestory() {
        if (timerx != null) {
            timerx.release();
        }
    }
}
