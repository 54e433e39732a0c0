/*
 * Shows the driver's current waybills as two swipeable tabs, "待运输" and "待评价", each backed by its
 * own list fragment. onCreate builds the fragment list before the pager adapter is attached, and
 * the adapter serves pages from that list. The title bar's back action closes the screen, and its
 * right action opens the full waybill history.
 */
package com.elnovio.saas.saasui.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityDriverCurrentWaybillBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CurrentDriverWaybillActivity extends BaseActivity {

    private ActivityDriverCurrentWaybillBinding binding;
    /**
     * Tab titles in page order; their count sets the page count, so it must equal the number of
     * fragments added in restoreFragments.
     */
    private String[] mTitles = {"待运输","待评价"};
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDriverCurrentWaybillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        // Must run before initViews, because the adapter reads the fragments list as soon as the
        // pager asks for pages.
        restoreFragments();
        initViews();
    }

    private void initViews() {
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
        // The tab strip takes its labels from mTitles and follows the pager's current page.
        binding.tabLayout.setViewPager(binding.viewpager,mTitles);
        binding.viewpager.setCurrentItem(0);
    }

    private void restoreFragments() {
        fragments.add(new DriverCurrentWayBillListFragment());
        fragments.add(new DriverEvaluteWayBillListFragment());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("运单");
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              CurrentDriverWaybillActivity.this.finish();
            }
        });
        titleModule.setActionRightText("历史运单");
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(),AllDriverWaybillActivity.class));
            }
        });
    }

    /**
     * Page i is the i-th fragment in the list, so tab order follows the order of the adds in
     * restoreFragments.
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
            // Counted from the titles, not the fragment list, so the two must stay the same length
            // or getItem indexes past the list.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }



}
