/*
 * Binds each month of search results to a calendar card: a title, then up to six DateLinearLayout
 * week rows. convert builds a Calendar for the item's month, takes the month length, the week
 * count and the weekday of the 1st, and gives each row its first date so days run on without gaps.
 * One listener shared by all rows turns a tapped day number into that day's message and passes it
 * to the adapter's click listener.
 */
package com.elnovio.saas.chat.searchchathistory.date;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 时间筛选列表适配器
 */
public class SearchChatHisByDateAdapter extends BaseQuickAdapter<SearchChByDateData, BaseViewHolder> {

    String[] arr = new String[]{"星期日","星期一","星期二","星期三","星期四","星期五","星期六",};

    public SearchChatHisByDateAdapter(List<SearchChByDateData> data) {
        super(R.layout.item_search_ch_by_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchChByDateData item) {
        final Map<String, IImMessage> msgData = item.getMsgData();
        //有消息的所有天数
        Set<String> dateStringSet = msgData.keySet();
        Log.d(TAG, "数 convert: "+dateStringSet);
        // yearMonth must be a year, '-', then a 1-based month, both parseable as integers, or
        // parseInt throws.
        String[] yearMonth = item.getYearMonth().split("-");
        Calendar cal = Calendar.getInstance();
        // Sunday-first weeks with a one-day minimum first week make WEEK_OF_MONTH count every
        // partial week, matching the Sunday-first cells of each row.
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.setMinimalDaysInFirstWeek(1);
        cal.set(Calendar.YEAR, Integer.parseInt(yearMonth[0]));
        cal.set(Calendar.MONTH, Integer.parseInt(yearMonth[1]) - 1);
        // Moving to the 1st before any reads makes the day-of-week and week counts refer to the
        // start of the month.
        cal.set(Calendar.DATE,1);
        System.out.println("------------" + cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月的天数和周数-------------");
        //天数
        int days = cal.getActualMaximum(Calendar.DATE);
        System.out.println("天数：" + days);
        int weeks = cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
        System.out.println("周数：" + weeks);

        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1; //每月1号是星期几（0为星期日）
        System.out.println("aaaa数："+ dayOfWeek);
        helper.setText(R.id.tv_month_title,yearMonth[0]+"年"+yearMonth[1]+"月");

        DateLinearLayout dll_week1 = helper.getView(R.id.dll_week1);
        dll_week1.updateData(1,dayOfWeek,days,dateStringSet);
        // Last day shown in the first week: a month starting on Wednesday (dayOfWeek 3) fills days
        // 1 to 4, so endIndex is 4, and later rows then start at 5, 12, 19, 26 and 33.
        int endIndex = 7 - dayOfWeek;

        DateLinearLayout.OnDLLItemClickListener listener = new DateLinearLayout.OnDLLItemClickListener() {
            @Override
            public void onTvItemClick(View v, String data) {
                // Blank cells pass an empty string and days without a message have no key, so both
                // give null and the tap is dropped.
                IImMessage message = msgData.get(data);
                if (onDateItemClickListener != null && message != null){
                    onDateItemClickListener.onDateItemClick(v,message);
                }
            }
        };
        dll_week1.setOnDLLItemClickListener(listener);

        endIndex ++;
        DateLinearLayout dll_week2 = helper.getView(R.id.dll_week2);
        dll_week2.updateData(endIndex,0,days,dateStringSet);
        endIndex += 7;
        dll_week2.setOnDLLItemClickListener(listener);

        DateLinearLayout dll_week3 = helper.getView(R.id.dll_week3);
        dll_week3.updateData(endIndex,0,days,dateStringSet);
        endIndex += 7;
        dll_week3.setOnDLLItemClickListener(listener);

        DateLinearLayout dll_week4 = helper.getView(R.id.dll_week4);
        dll_week4.updateData(endIndex,0,days,dateStringSet);
        endIndex += 7;
        dll_week4.setOnDLLItemClickListener(listener);

        DateLinearLayout dll_week5 = helper.getView(R.id.dll_week5);
        DateLinearLayout dll_week6 = helper.getView(R.id.dll_week6);
        dll_week5.setOnDLLItemClickListener(listener);
        dll_week6.setOnDLLItemClickListener(listener);
        // Rows 5 and 6 are shown only when the month spans that many weeks, and hidden rows are
        // not updated.
        if (weeks < 5){
            dll_week5.setVisibility(View.GONE);
            dll_week6.setVisibility(View.GONE);
        }else if (weeks < 6){
            dll_week5.setVisibility(View.VISIBLE);
            dll_week5.updateData(endIndex,0,days,dateStringSet);
            dll_week6.setVisibility(View.GONE);
        }else {
            dll_week5.setVisibility(View.VISIBLE);

            dll_week5.updateData(endIndex,0,days,dateStringSet);

            dll_week6.setVisibility(View.VISIBLE);
            endIndex += 7;
            dll_week6.updateData(endIndex,0,days,dateStringSet);
        }

    }

    /**
     * 返回 click
     */
    OnDateItemClickListener onDateItemClickListener;

    public void setOnDateItemClickListener(OnDateItemClickListener onDateItemClickListener) {
        this.onDateItemClickListener = onDateItemClickListener;
    }

    interface OnDateItemClickListener{
        void onDateItemClick(View view, IImMessage message);
    }


}
