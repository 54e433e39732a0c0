/*
 * Hosts two task lists as nested pages of a tabbed pager inside a lazily loading fragment. Each
 * time its view is created, it rebuilds the page list and pager from scratch. It uses the child
 * fragment manager because the pages live inside this fragment.
 */
package com.elnovio.saas.trainingui.tasklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elnovio.baselib.LazyFragment2;
import com.elnovio.saas.trainingui.databinding.FragmentTrainingTaskParentBinding;

import java.util.ArrayList;
import java.util.List;

public class TrainTaskParentFragment extends LazyFragment2 {

    private FragmentTrainingTaskParentBinding binding;

    private List<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private String[] mTitles = {"待完成列表", "历史列表"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root view carries no layout params from the container
        // until the fragment host attaches it.
        binding = FragmentTrainingTaskParentBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        restoreFragment();
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.vp.setAdapter(mAdapter);
        binding.tabLayout.setViewPager(binding.vp);
    }

    private void restoreFragment() {
        // onCreateView can run again when the view is recreated. Clearing first keeps the list at
        // two pages instead of growing by two each time.
        fragments.clear();
        // The fragment built with 1 sits at position 0 under mTitles[0]; the one built with 2
        // takes position 1 under mTitles[1].
        Fragment nFragment = TrainingTaskFragment.getInstance(1);
        fragments.add(nFragment);
        Fragment hFragment = TrainingTaskFragment.getInstance(2);
        fragments.add(hFragment);
    }

    @Override
    protected void loadData() {

    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
