/*
 * Runs a seconds-based countdown with the timerx library and writes each tick's hours, minutes and
 * seconds into three TextViews. The timer is built and started inside the constructor, so counting
 * begins at construction. stop halts the timer and onDestory releases it. When the countdown ends,
 * finishedListener is called.
 */
package com.elnovio.exam.utils;

import android.annotation.SuppressLint;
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

    public interface OnTickListener
    {
        void onTick();
    }

    public interface OnfinishedListener
    {
        void onFinished();
    }

    private Timer mTimerX;

    @SuppressLint("SimpleDateFormat")
    public static String dateToStamp(String time){

        String timestamp = "";
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try{
            Date date = sdf.parse(time);
            long ts = date.getTime();
            timestamp = String.valueOf(ts);
        }catch (ParseException e){
            e.printStackTrace();
        }
        return timestamp;
    }

    public TimerCountDown(TextView tvhour, TextView tvminute, TextView tvsecond,long startTime, OnfinishedListener finishedListener, OnTickListener tickListener){
        mTimerX = new TimerBuilder().startFormat("HH:MM:SS").startTime(startTime, TimeUnit.SECONDS).onTick(new TimeTickListener() {
            @Override
            public void onTick(CharSequence formatTimeString) {
                String s = formatTimeString.toString();
                String[] split = s.split(":");
                // A tick whose text does not split into exactly three fields leaves all three
                // views unchanged.
                if (split.length != 3)
                {
                    return;
                }

                tvhour.setText(split[0]);
                tvminute.setText(split[1]);
                tvsecond.setText(split[2]);

            }
        }).onFinish(new Action() {
            @Override
            public void run() {
                // finishedListener must not be null, or reaching the end of the countdown throws.
                finishedListener.onFinished();
            }
        }).build();
        mTimerX.start();
    }

    public void stop()
    {
        if (mTimerX != null)
        {
            mTimerX.stop();
        }
    }

    public void onDestory()
    {
        if (mTimerX != null)
        {
            mTimerX.release();
        }
    }
}
