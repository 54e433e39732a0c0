/*
 * Standalone screen that lists training tasks in two tabs under a title bar with a back button.
 * onCreate sets up the title first, then a pager of two TrainingTaskFragment pages that the tab
 * strip follows.
 */
package com.elnovio.saas.trainingui.tasklist;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.TrainingCons;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.trainingui.R;
import com.elnovio.saas.trainingui.databinding.ActivityTrainingTaskLayoutBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = TrainingCons.TrainingTaskActivity)
public class TrainingTaskActivity extends BaseActivity {

    private List<Fragment> fragments = new ArrayList<>();
    private String[] mTitles = {"进行中", "已完成"};
    private MyPagerAdapter mAdapter;

    private ActivityTrainingTaskLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainingTaskLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        initView();
    }

    private void initTitle() {
        TitleModule module = new TitleModule(binding.titleContainer);
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setActionTitle("学习任务");
        module.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        // fitsSystemWindows(false) lets the content draw under the transparent status bar, and
        // dark font is requested for the status bar icons.
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    private void initView() {
        restoreFragment();
        // The single-argument FragmentPagerAdapter constructor uses the legacy behavior that
        // signals visibility through setUserVisibleHint. This adapter keeps visited page fragments
        // in the manager instead of saving and dropping their state.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vp.setAdapter(mAdapter);
        binding.tabLayout.setViewPager(binding.vp);
    }

    /**
     * Runs once per onCreate on a new, empty list, which keeps the page count at two to match
     * mTitles.
     */
    private void restoreFragment() {
        Fragment nFragment = TrainingTaskFragment.getInstance(1);
        fragments.add(nFragment);
        Fragment hFragment = TrainingTaskFragment.getInstance(2);
        fragments.add(hFragment);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // mTitles has two entries, so getCount must stay at two or this index would run past
            // the array.
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
