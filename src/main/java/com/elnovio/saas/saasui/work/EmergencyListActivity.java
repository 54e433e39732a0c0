/*
 * Shows emergency events in two swipeable tabs, each backed by an EmergencyProcessFragment built
 * for index 0 or 1. onCreate inflates the binding, sets up the title bar, creates the fragments
 * and only then attaches the pager adapter and tab strip, because the adapter reads the fragments
 * list by position. The tab titles array decides the page count, so it and the fragments list must
 * stay the same length. The status bar is made transparent with dark text.
 */
package com.elnovio.saas.saasui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityCostLayoutBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class EmergencyListActivity extends BaseActivity {

    private ActivityCostLayoutBinding binding;
    private EmergencyListActivity.MyFragmentPagerAdapter adapter;
    /**
     * The order here matches the fragment indices 0 and 1 added in restoreFragments.
     */
    private String[] mTitlesArrays = new String[]{"待处理", "已处理"};
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Starts the screen with no extras.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, EmergencyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCostLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        // Must run before initViews, since the pager adapter asks for fragments by position as
        // soon as it is attached.
        restoreFragments();
        initViews();
        getIncomingData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色
                .init();
    }

    private void initViews() {
        adapter = new EmergencyListActivity.MyFragmentPagerAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
        // The tab strip takes its labels from the same array the adapter uses, so tabs and pages
        // line up by index.
        binding.tabLayout.setViewPager(binding.viewpager, mTitlesArrays);
    }

    private void restoreFragments() {
        fragments.add(new EmergencyProcessFragment().getInstance(0));
        fragments.add(new EmergencyProcessFragment().getInstance(1));
    }


    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("应急事件");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Serves pre-built fragments from the activity's list instead of creating them in getItem.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so a titles entry without a matching fragment would
            // make getItem fail for that position.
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
