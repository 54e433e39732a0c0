/*
 * Shows two tabs over a ViewPager, holding a FinishedFragment and an UnFinishedFragment that both
 * get the dataId read from the intent. The fragment list and the fixed title array are matched by
 * index. The tab strip is bound to the pager after the adapter is set, so it can read the page
 * titles.
 */
package com.elnovio.saas.saasui.exam;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.exam.databinding.ActivityCompletionLayoutBinding;
import com.elnovio.saas.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CompletionActivity extends BaseActivity {

    private ActivityCompletionLayoutBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] mTitles = {
            "已完成",
            "未完成"
    };
    private MyPagerAdapter mAdapter;
    /**
     * Passed unchanged to both fragments; it is -1 when the intent carries no dataId.
     */
    private int dataId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompletionLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dataId = getIntent().getIntExtra("dataId", -1);
        initView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initView() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before the adapter is created and set, because getCount reads fragments.size().
        restoreFragment();
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vp.setAdapter(mAdapter);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.tl1.setViewPager(binding.vp);
    }

    /**
     * Serves pages straight from the fragments list, so the page count is 2 and getPageTitle
     * indexes mTitles with the same position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Order matters: index 0 is the finished tab and index 1 the unfinished one, matching mTitles.
     */
    private void restoreFragment() {
        FinishedFragment fragment = new FinishedFragment();
        fragment.setDataId(dataId);
        fragments.add(fragment);
        UnFinishedFragment fragment1 = new UnFinishedFragment();
        fragment1.setDataId(dataId);
        fragments.add(fragment1);
    }

    /**
     * Lets code holding this activity replace a tab's label, where position 0 or 1 selects the
     * tab.
     */
    public void setTabTitle(String text, int position) {
        binding.tl1.getTitleView(position).setText(text);
    }
}
