/*
 * Host screen for exam history. It shows today's month and day, a calendar of dates and a one-page
 * pager holding a single ExamHistoryFragment. Picking a date formats it as eight digits
 * (four-digit year, two-digit month and day) and passes it to that fragment through updateDate,
 * skipping a repeat of the previous pick. The fragment calls back into setNewAnswerVis to show or
 * hide the new-answer row, whose click opens CreateNewExamActivity.
 */
package com.elnovio.saas.saasui.work;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityAnswerHistoryBinding;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import java.util.Calendar;

import org.joda.time.LocalDate;

public class ExamHistoryActivity extends BaseBindingActivity<ActivityAnswerHistoryBinding> {
    public static final String TAG = "ExamHistoryActivity";


    private MyFragmentPagerAdapter adapter;
    /**
     * Starts as a new instance. initViews replaces it with any ExamHistoryFragment the fragment
     * manager already holds, so calendar picks reach the fragment actually shown.
     */
    private ExamHistoryFragment fragments = new ExamHistoryFragment();
    /**
     * Last date passed on; it is null at first, so the first pick always goes through.
     */
    private String mLastDate;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ExamHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        initViews();
        initData();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        Log.d(TAG, "onClick: " + v);
        if (v == binding.llNewAnswer) {
            Intent intent = new Intent(this, CreateNewExamActivity.class);
            startActivity(intent);
        }
    }


    private void initData() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added for display.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        binding.tvData.setText("今天" + " · " + month + "月" + day + "日");
    }

    public void setNewAnswerVis(boolean show) {
        binding.llNewAnswer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void initViews() {
        setOnClickListener(binding.llNewAnswer);
        // After recreation the manager restores the earlier fragment; reusing it keeps calendar
        // updates going to the attached instance rather than to a fresh, unattached one.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamHistoryFragment) {
                fragments = (ExamHistoryFragment) f;
            }
        }
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);

        binding.miui10Calendar.toWeek();
        binding.miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                String yearStr = String.format("%04d", year);
                String monthStr = String.format("%02d", month);
                String dayStr = String.format("%02d", localDate.dayOfMonth().get());
                Log.d(TAG, "onCalendarChange: " + yearStr + "-" + monthStr + "-" + dayStr);
                // Parts are joined with no separator, in year, month, day order.
                String yearMonthDay = yearStr + monthStr + dayStr;
                handleCalendarClick(yearMonthDay);
            }
        });
    }

    private void handleCalendarClick(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        if (date.equals(mLastDate)) {
            return;
        }
        mLastDate = date;
        // The fragment sends this straight to its presenter, so a pick must not arrive before the
        // fragment's view, and with it the presenter, exists.
        fragments.updateDate(date);
    }


    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("答题");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> {
            finish();
        });
    }


    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the shared instance; FragmentPagerAdapter asks for it only when no fragment
            // for position 0 is already attached.
            return fragments;
        }

        @Override
        public int getCount() {
            return 1;
        }

    }
}
