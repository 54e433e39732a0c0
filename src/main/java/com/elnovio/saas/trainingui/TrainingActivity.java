/*
 * Hosts two pages, training tasks and self-study, in a pager with a custom bottom tab bar and a
 * title bar. Tapping a tab calls setTabTask or setTabStudy, which restyle the tabs and title and
 * switch the page. The adapter creates each fragment lazily and stores it in a field.
 * restoreFragment and instantiateItem keep those fields pointing at the fragments the manager
 * actually holds. The title's search icon is shown only on the study tab and forwards to the study
 * fragment.
 */
package com.elnovio.saas.trainingui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.TrainingCons;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.trainingui.databinding.ActivityTrainingBinding;
import com.elnovio.saas.trainingui.modulelist.ModuleListFragment;
import com.elnovio.saas.trainingui.tasklist.TrainTaskParentFragment;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = TrainingCons.TrainingActivity)
public class TrainingActivity extends BaseActivity {
    public static final String TAG = "TrainingActivity";

    private static final int PAGE_COUNT = 2;

    private ActivityTrainingBinding binding;

    private TitleModule titleModule;

    private TrainTaskParentFragment taskFragment;
    private ModuleListFragment studyFragment;

    private static final int TAB_TASK = 0;
    private static final int TAB_STUDY = 1;
    /**
     * The selected tab; onSearchClick reads it, and it is still TAB_TASK when initView runs at
     * creation.
     */
    private int position = TAB_TASK;

    private void resetTabText() {
        binding.iconTask.setImageResource(R.drawable.tab_weixin_normal);
        binding.iconStudy.setImageResource(R.drawable.tab_find_frd_normal);

        binding.tvTask.setTextColor(ContextCompat.getColor(this, R.color.saas_main_default));
        binding.tvStudy.setTextColor(ContextCompat.getColor(this, R.color.saas_main_default));
    }

    /**
     * With switchPage false only the tab styling and title change; initView uses that before the
     * pager has anything to switch.
     */
    private void setTabTask(boolean switchPage) {
        titleModule.setActionTitle("培训任务");
        titleModule.showActionRightIcon(false);
        position = TAB_TASK;
        resetTabText();
        binding.iconTask.setImageResource(R.drawable.tab_weixin_pressed);
        binding.tvTask.setTextColor(ContextCompat.getColor(this, R.color.saas_main_select));
        if (switchPage) {
            binding.mainPage.setCurrentItem(TAB_TASK, false);
        }
    }

    private void setTabStudy(boolean switchPage) {
        titleModule.setActionTitle("自主学习");
        titleModule.showActionRightIcon(true);
        position = TAB_STUDY;
        resetTabText();
        binding.iconStudy.setImageResource(R.drawable.tab_find_frd_pressed);
        binding.tvStudy.setTextColor(ContextCompat.getColor(this, R.color.saas_main_select));
        if (switchPage) {
            binding.mainPage.setCurrentItem(TAB_STUDY, false);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Looks up fragments the manager may have kept from before a recreation, so that getItem
     * returns them instead of making new instances.
     */
    private void restoreFragment() {
        Fragment task = getActiveFragment(R.id.main_page, TAB_TASK);
        if (task != null) {
            Log.d(TAG, "restore task fragment :" + task);
            taskFragment = (TrainTaskParentFragment) task;
        }

        Fragment study = getActiveFragment(R.id.main_page, TAB_STUDY);
        if (study != null) {
            Log.d(TAG, "restore study fragment :" + study);
            studyFragment = (ModuleListFragment) study;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.studyLayout) {
            setTabStudy(true);
        } else if (v == binding.taskLayout) {
            setTabTask(true);
        }
    }

    public Fragment getActiveFragment(int containerViewId, int position) {
        String name = makeFragmentName(containerViewId, position);
        return getSupportFragmentManager().findFragmentByTag(name);
    }

    /**
     * Builds the tag form "android:switcher:<container id>:<position>" that getActiveFragment
     * searches for.
     */
    private String makeFragmentName(int containerViewId, int pos) {
        return "android:switcher:" + containerViewId + ":" + pos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before initView so the adapter sees any found fragments. initTitle also comes
        // before initView, because setTabTask uses titleModule.
        restoreFragment();
        initTitle();
        initView();
    }

    private void initTitle() {
        titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("培训任务");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionRightIcon(R.drawable.search_train);
        titleModule.setLeftEvent(v -> finish());
        titleModule.setRightEvent(v -> onSearchClick());
        titleModule.showActionRightIcon(false);
    }

    /**
     * The search icon is visible only on the study tab. By then the pager has created
     * studyFragment, and the call relies on that field being set.
     */
    private void onSearchClick() {
        if (position == TAB_TASK) {
            //do nothing
            return;
        } else {
            studyFragment.onSearchClick();
        }
    }

    private void initView() {
        setOnClickListener(binding.studyLayout, binding.taskLayout);

        // Only the visible page's fragment is brought to the resumed state; the other is held at
        // started.
        MainPageAdapter adapter = new MainPageAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.mainPage.setAdapter(adapter);

        if (position == TAB_TASK) {
            setTabTask(false);
        } else if (position == TAB_STUDY) {
            setTabStudy(false);
        }
    }

    private class MainPageAdapter extends FragmentStatePagerAdapter {

        public MainPageAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == TAB_TASK) {
                if (taskFragment == null) {
                    taskFragment = new TrainTaskParentFragment();
                }
                return taskFragment;
            } else if (position == TAB_STUDY) {
                if (studyFragment == null) {
                    studyFragment = ModuleListFragment.getInstance();
                }
                return studyFragment;
            }
            // Reached only for positions outside the two tabs, which getCount never yields.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment restored from saved state rather than the one
            // from getItem. Storing it keeps taskFragment and studyFragment on the instances the
            // pager shows.
            Object item = super.instantiateItem(container, position);
            if (position == TAB_TASK) {
                taskFragment = (TrainTaskParentFragment) item;
            } else if (position == TAB_STUDY) {
                studyFragment = (ModuleListFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
}
