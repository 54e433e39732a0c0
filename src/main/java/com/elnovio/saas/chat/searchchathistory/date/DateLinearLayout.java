/*
 * Draws one calendar week as a horizontal row of seven equal-width, centred text cells. updateData
 * stores the row's first date, its blank leading cells, the month length and the days that have
 * messages, then setData writes each cell's day number or leaves it blank and colours it by
 * whether that day is in the set. Tapping a cell hands the row and the cell's shown text, possibly
 * empty, to the registered listener.
 */
package com.elnovio.saas.chat.searchchathistory.date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class DateLinearLayout extends LinearLayout {

    /**
     * One cell per weekday position, created in order by initViews and added left to right.
     */
    private TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;

    /**
     * startDate is the day number meant for the first non-blank cell; monthDays caps the numbers
     * shown so cells past the month's end stay empty.
     */
    private int startDate, monthDays;
    
    OnDLLItemClickListener onDLLItemClickListener;

    /**
     * Count of leading cells left blank before startDate, 0 for a row that starts on its first
     * cell.
     */
    private int startIndex;
    /**
     * One params object shared by all cells: zero width with weight 1 splits the row's width
     * evenly between the seven cells.
     */
    private LinearLayout.LayoutParams weightLayoutParams = new LayoutParams(0,LayoutParams.MATCH_PARENT,1);
    /**
     * Day numbers as strings that are drawn highlighted; a day only matches when the caller's
     * strings are written the same way as String.valueOf(day), with no leading zero.
     */
    private Set<String> validateDays = new HashSet<>();
    public DateLinearLayout(Context context) {
        this(context,null);
    }

    public DateLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initViews();
    }

    /**
     * Replaces the row's data and redraws it at once; dateSet must not be null, since its elements
     * are copied into validateDays.
     */
    public void updateData(int startDate, int startIndex, int monthDays, Set<String> dateSet){
        this.startDate = startDate;
        this.startIndex = startIndex;
        this.monthDays = monthDays;
        // Clearing first keeps highlights from an earlier month out of a reused row.
        this.validateDays.clear();
        this.validateDays.addAll(dateSet);
        setData();
    }

    /**
     * Cell n (0 to 6) gets day startDate - startIndex + n and is blank when n < startIndex or the
     * day exceeds monthDays. With startDate 1 and startIndex 3, cells 0 to 2 are blank and cells 3
     * to 6 show 1 to 4; with startDate 29, startIndex 0 and monthDays 30, the cells show 29 and 30
     * and the rest stay blank.
     */
    private void setData() {
        int startDate = this.startDate;
        // Cell 0 uses startDate as is, which only differs from startDate - startIndex when
        // startIndex > 0, and then the cell is blank anyway.
        tv1.setText(startIndex <= 0 && startDate <= monthDays ? String.valueOf(startDate) : "");
        // Days in validateDays get the highlight colour, all others grey; blank cells are coloured
        // too but show nothing.
        tv1.setTextColor(validateDays.contains(String.valueOf(startDate)) ? Color.parseColor("#4385FF") : Color.parseColor("#999999"));

        startDate = this.startDate - this.startIndex + 1;
        tv2.setText(startIndex <= 1 && startDate <= monthDays ? String.valueOf(startDate) : "");
        tv2.setTextColor(validateDays.contains(String.valueOf(startDate)) ? Color.parseColor("#4385FF") : Color.parseColor("#999999"));

        startDate = this.startDate-this.startIndex+2;
        tv3.setText(startIndex <= 2 && startDate <= monthDays ? String.valueOf(startDate) : "");
        tv3.setTextColor(validateDays.contains(String.valueOf(startDate)) ? Color.parseColor("#4385FF") : Color.parseColor("#999999"));

        startDate = this.startDate-this.startIndex+3;
        tv4.setText(startIndex <= 3 && startDate <= monthDays ? String.valueOf(startDate) : "");
        tv4.setTextColor(validateDays.contains(String.valueOf(startDate)) ? Color.parseColor("#4385FF") : Color.parseColor("#999999"));

        startDate = this.startDate-this.startIndex+4;
        tv5.setText(startIndex <= 4 && startDate <= monthDays ? String.valueOf(startDate) : "");
        tv5.setTextColor(validateDays.contains(String.valueOf(startDate)) ? Color.parseColor("#4385FF") : Color.parseColor("#999999"));

        startDate = this.startDate-this.startIndex+5;
        tv6.setText(startIndex <= 5 && startDate <= monthDays ? String.valueOf(startDate) : "");
        tv6.setTextColor(validateDays.contains(String.valueOf(startDate)) ? Color.parseColor("#4385FF") : Color.parseColor("#999999"));

        startDate = this.startDate-this.startIndex+6;
        tv7.setText(startIndex <= 6 && startDate <= monthDays ? String.valueOf(startDate) : "");
        tv7.setTextColor(validateDays.contains(String.valueOf(startDate)) ? Color.parseColor("#4385FF") : Color.parseColor("#999999"));

    }

    public TextView createTextView(){
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(weightLayoutParams);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setOnDLLItemClickListener(OnDLLItemClickListener onDLLItemClickListener) {
        this.onDLLItemClickListener = onDLLItemClickListener;
    }

    /**
     * Cells must exist before setData runs, which is why the constructor calls this; each listener
     * reads its cell's text at click time, so it reflects the latest updateData.
     */
    private void initViews(){
         tv1 = createTextView();
        tv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDLLItemClickListener != null){
                    // Blank cells still fire with an empty string, so the listener has to ignore
                    // data it cannot match.
                    onDLLItemClickListener.onTvItemClick(DateLinearLayout.this,tv1.getText().toString());
                }
            }
        });
        addView(tv1);
         tv2 = createTextView();
        tv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDLLItemClickListener != null){
                    onDLLItemClickListener.onTvItemClick(DateLinearLayout.this,tv2.getText().toString());
                }
            }
        });
        addView(tv2);
         tv3 = createTextView();
        tv3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDLLItemClickListener != null){
                    onDLLItemClickListener.onTvItemClick(DateLinearLayout.this,tv3.getText().toString());
                }
            }
        });
        addView(tv3);
         tv4 = createTextView();
        tv4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDLLItemClickListener != null){
                    onDLLItemClickListener.onTvItemClick(DateLinearLayout.this,tv4.getText().toString());
                }
            }
        });
        addView(tv4);
         tv5 = createTextView();
        tv5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDLLItemClickListener != null){
                    onDLLItemClickListener.onTvItemClick(DateLinearLayout.this,tv5.getText().toString());
                }
            }
        });
        addView(tv5);
         tv6 = createTextView();
        tv6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDLLItemClickListener != null){
                    onDLLItemClickListener.onTvItemClick(DateLinearLayout.this,tv6.getText().toString());
                }
            }
        });
        addView(tv6);
         tv7 = createTextView();
        tv7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDLLItemClickListener != null){
                    onDLLItemClickListener.onTvItemClick(DateLinearLayout.this,tv7.getText().toString());
                }
            }
        });
        addView(tv7);
    }

    /**
     * v is the whole row, not the tapped cell, and data is that cell's text.
     */
    interface OnDLLItemClickListener{
        void onTvItemClick(View v,String data);
    }


}
