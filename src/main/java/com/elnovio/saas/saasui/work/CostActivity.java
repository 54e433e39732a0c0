/*
 * Hosts two CostFragment pages in a tabbed pager, titled by mTitlesArrays. onCreate reads the
 * starting tab, builds the fragment list and only then creates the adapter, because the adapter
 * reads that list.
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

public class CostActivity extends BaseActivity {

    private ActivityCostLayoutBinding binding;
    /**
     * The length of this array sets the page count, so it must match the number of fragments added
     * in restoreFragments.
     */
    private String[] mTitlesArrays = {"待确认", "已确认"};
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    private int tab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCostLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getIncomingData();
        initTitle();
        restoreFragments();
        initViews();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initViews() {
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewpager, mTitlesArrays);
        // The "tab" extra picks the starting page; without it the first tab is shown.
        binding.viewpager.setCurrentItem(tab);
    }

    private void getIncomingData() {
        tab = getIntent().getIntExtra("tab", 0);
    }

    private void restoreFragments() {
        // getInstance returns a new fragment, so the instance it is called on is discarded. The
        // first page gets ing true and the second gets ing false.
        CostFragment fragment1 = new CostFragment().getInstance(true);
        fragments.add(fragment1);
        CostFragment fragment2 = new CostFragment().getInstance(false);
        fragments.add(fragment2);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("费用");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        //	position就是当前ViewPager的页面
        @Override
        public Fragment getItem(int position) {
            // Indexes fragments directly, which holds only while fragments has an entry for every
            // position up to getCount.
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

}
