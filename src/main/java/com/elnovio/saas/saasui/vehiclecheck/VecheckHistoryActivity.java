/*
 * Hosts the check history screen: a title bar, a calendar, and a two-tab pager whose tabs show all
 * check records and abnormal records. Picking a calendar day turns the date into a yyyyMMdd string
 * and pushes it to both tab fragments through updateDate, skipping a repeat of the date last sent.
 * onCreate must run restoreFragments before initViews, because the pager adapter reads the list
 * that method fills. The new-check button opens NewVehicleCheckActivity.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityVecheckHistoryBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;

public class VecheckHistoryActivity extends BaseActivity {

    private ActivityVecheckHistoryBinding binding;

    /**
     * These are the tab titles. Their count drives getCount, and their order must match the
     * fragments list: index 0 is all records and index 1 is abnormal records.
     */
    private String[] mTitlesArrays = {"车检记录", "异常记录"};

    private List<VecheckHistoryBaseFragment> fragments = new ArrayList<>();

    private MyFragmentPagerAdapter adapter;

    private String mLastDate;// 避免重复请求相同日期数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVecheckHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getIncomingData();
        restoreFragments();
        initTitle();
        initViews();
        initData();
    }

    private void initData() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        // Calendar.MONTH is zero-based, so one is added: a MONTH of 0 is shown as 1.
        int month = ca.get(Calendar.MONTH) + 1;//月份
        int day = ca.get(Calendar.DAY_OF_MONTH);//天
        binding.tvData.setText("今天 · " + month + "月" + day + "日");
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.llNewVecheck) {
            startActivity(new Intent(VecheckHistoryActivity.this, NewVehicleCheckActivity.class));
        }
    }

    private void initViews() {
        setOnClickListener(binding.llNewVecheck);
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewpager, mTitlesArrays);
        binding.miui10Calendar.toWeek();
        binding.miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar,
                                         int year, int month,
                                         LocalDate localDate,
                                         DateChangeBehavior dateChangeBehavior) {
                // Year, month and day are zero-padded to 4, 2 and 2 digits, so the joined key
                // always has eight characters; a month of 3 becomes "03". The month comes from the
                // callback argument, while the day comes from localDate.
                String yy = String.format("%04d", year);
                String mm = String.format("%02d", month);
                String dd = String.format("%02d", localDate.getDayOfMonth());
                Log.d(TAG, "onCalendarChange: "+ yy + "-" + mm + "-" + dd);
                handleCalendarClick(yy + mm + dd);
            }
        });
    }

    private void handleCalendarClick(String yyyyMMdd) {
        if (TextUtils.isEmpty(yyyyMMdd)) {
            return;
        }
        // equals is called on the new string, so a null mLastDate before the first pick fails the
        // comparison and lets the first date through.
        if (yyyyMMdd.equals(mLastDate)) {
            return;
        }
        mLastDate = yyyyMMdd;
        for (VecheckHistoryBaseFragment fm : fragments) {
            fm.updateDate(yyyyMMdd);
        }
    }

    private void restoreFragments() {
        fragments.clear();
        VecheckHistoryBaseFragment allFm = null;
        VecheckHistoryBaseFragment errFm = null;
        // After a configuration change the FragmentManager may already hold the tab fragments.
        // Reusing them keeps the fragments list, which receives updateDate, the same as the
        // instances the pager shows.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof VecheckHistoryAllFragment) {
                allFm = (VecheckHistoryBaseFragment) f;
            } else if (f instanceof VecheckHistoryErrFragment) {
                errFm = (VecheckHistoryBaseFragment) f;
            }
        }
        // Any missing fragment is created fresh, so the list always holds exactly two entries in
        // tab order.
        fragments.add(allFm != null ? allFm : VecheckHistoryAllFragment.getInstance());
        fragments.add(errFm != null ? errFm : VecheckHistoryErrFragment.getInstance());
    }

    private void initTitle() {
        TitleModule title = new TitleModule(findViewById(R.id.title_container));
        title.setActionTitle("我的车检");
        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setLeftEvent(v -> finish());
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions index straight into the fragments list, so it must hold at least as many
            // entries as mTitlesArrays.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitlesArrays.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitlesArrays[position];
        }
    }


    private void getIncomingData() {

    }
}
