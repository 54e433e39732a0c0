/*
 * Shows two tabs of vehicle check records in a ViewPager, the first backed by CheckHistoryFragment
 * and the second by CheckHistoryNoFragment. restoreFragments must fill the fragment list before
 * initViews attaches the pager adapter, because the adapter reads fragments by position while the
 * titles come from mTitlesArrays.
 */
package com.elnovio.saas.saasui.work;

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

public class MyCheckActivity extends BaseActivity {
    private ActivityCostLayoutBinding binding;

    private MyFragmentPagerAdapter adapter;
    /**
     * Tab titles. Their count is also the page count, so it must match the number of fragments
     * added in restoreFragments.
     */
    private String[] mTitlesArrays = {"车检记录", "异常记录"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityCostLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        restoreFragments();
        initViews();
        getIncomingData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initViews() {
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewpager, mTitlesArrays);
    }

    /**
     * Builds each fragment with its own list of ints: the first gets 0, 1 and 2, and the second
     * gets only 1.
     */
    private void restoreFragments() {
        List<Integer> volist = new ArrayList<>();
        volist.add(0);
        volist.add(1);
        volist.add(2);

        List<Integer> state = new ArrayList<>();
        state.add(1);

        fragments.add(new CheckHistoryFragment().getInstance(volist));
        fragments.add(new CheckHistoryNoFragment().getInstance(state));
    }

    private void initTitle() {
        TitleModule titleModule=new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("我的车检");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * An inner class, so it can read the activity's fragment list and titles. At position 1,
     * getItem returns the second fragment and getPageTitle the second title.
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
            return mTitlesArrays.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitlesArrays[position];
        }
    }

    private void getIncomingData(){

    }
}
