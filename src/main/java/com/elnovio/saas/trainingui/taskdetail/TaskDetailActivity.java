/*
 * Shows one task as two swipeable tabs, content and completion, under a title bar carrying the
 * task name. onCreate reads the task id and name from the launching intent, then builds the title,
 * then creates both fragments for that id and gives them to a pager that the tab strip follows.
 * The order matters because initTitle and initView read fields that getIncomingData fills.
 */
package com.elnovio.saas.trainingui.taskdetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.TrainingCons;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.trainingui.R;
import com.elnovio.saas.trainingui.databinding.ActivityTaskDetailBinding;
import com.elnovio.saas.trainingui.taskcompletion.TaskCompletionFragment;
import com.elnovio.saas.trainingui.taskdatalist.TaskDataFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = TrainingCons.TaskDetailActivity)
public class TaskDetailActivity extends BaseActivity {

    ActivityTaskDetailBinding binding;

    public static final String TAG = "TaskDetailActivity";

    private int taskId;
    private String taskName;

    private List<Fragment> fragments = new ArrayList<>();
    private String[] mTitles = {"培训内容", "完成情况"};
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getIncomingData();
        initTitle();
        initView();
    }

    private void getIncomingData() {
        // A missing extra leaves taskId at -1, which is still passed unchanged to both fragments.
        taskId = getIntent().getIntExtra("taskId", -1);
        taskName = getIntent().getStringExtra("taskName");
    }

    private void initTitle() {
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        module.setActionTitle(taskName);
        module.setActionTitleColor(Color.WHITE);
        module.setActionLeftIcon(R.drawable.icon_back);
        module.setLeftEvent(v -> finish());
    }


    private void initView() {
        restoreFragment();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page is moved to resumed
        // while the other stays started. Work tied to onResume therefore runs only for the visible
        // tab.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.vp.setAdapter(mAdapter);
        binding.tl1.setViewPager(binding.vp);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    /**
     * Builds both pages once per onCreate. List order fixes tab order and must match mTitles,
     * which getPageTitle indexes by the same position.
     */
    private void restoreFragment() {
        Fragment fragment = TaskDataFragment.newInstance(taskId);
        fragments.add(fragment);
        Fragment cFragment = TaskCompletionFragment.newInstance(taskId);
        fragments.add(cFragment);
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
            // Returns the prebuilt instance rather than creating one, so every page is the one
            // made with this activity's taskId.
            return fragments.get(position);
        }
    }
}
