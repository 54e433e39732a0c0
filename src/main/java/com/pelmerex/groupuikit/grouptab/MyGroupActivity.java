/*
 * Shows the user's groups in a vertical list and keeps it current as groups are loaded, added,
 * changed or deleted. mData is the one list shared with GroupAdapter, so each handler edits it in
 * place and then calls notifyDataSetChanged. Tapping a row opens either the group settings screen
 * or the group chat, depending on the module flag. Destroying the screen recycles the presenter.
 */
package com.pelmerex.groupuikit.grouptab;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivityMyGroupBinding;
import com.pelmerex.groupuikit.routercons.GroupModuleProp;

import java.util.ArrayList;
import java.util.List;

@Route(path = GroupRouterCons.MyGroupActivity)
public class MyGroupActivity extends BaseActivity implements GroupContract.View {
    public static final String TAG = MyGroupActivity.class.getSimpleName();
    private GroupContract.Presenter presenter;
    private GroupAdapter adapter;
    private ActivityMyGroupBinding binding;
    /**
     * The adapter reads this same list object, so it must be edited in place; assigning a new list
     * here would leave the adapter showing the old one.
     */
    private List<IGroupEntity> mData = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter hands itself to this view through setPresenter
        new GroupPresenter(this);

        initViews();
        // initViews runs first so the adapter exists if a list result arrives. initData relies on
        // setPresenter having already run inside the presenter's constructor, or presenter would
        // still be null.
        initData();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.ivMyGroupBack) {
            finish();
        }
    }

    @Override
    public void handleGroupList(List<IGroupEntity> list) {
        Log.d(TAG, "handleGroupList: " + list);
        // A null list empties the screen rather than keeping the previous groups.
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupDelete(IGroupEntity groupEntity) {
        Log.d(TAG, "handleGroupDelete: " + groupEntity);
        // Removal matches by equals. A group that is not in the list leaves it unchanged, but the
        // view is still refreshed.
        mData.remove(groupEntity);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupChange(IGroupEntity groupEntity) {
        Log.d(TAG, "handleGroupChange: " + groupEntity);
        // Example: with [A, B, C] and an update equal to B, indexOf returns 1 and slot 1 is
        // replaced. An update for a group that is not shown is ignored, not added.
        final int index = mData.indexOf(groupEntity);
        if (index != -1) {
            mData.set(index, groupEntity);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupAdd(IGroupEntity groupEntity) {
        Log.d(TAG, "handleGroupAdd: " + groupEntity);
        mData.add(0, groupEntity);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        presenter.reqGroupList();
    }

    private void initViews() {
        setOnClickListener(binding.ivMyGroupBack);
        binding.rvGroupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupAdapter(mData);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly because the adapter was built on this same list.
                IGroupEntity item = mData.get(position);
                Log.d(TAG, "onItemClick: " + item);
                if (item == null) {
                    return;
                }
                onGroupItemClick(item);
            }
        });
        binding.rvGroupList.setAdapter(adapter);
    }

    protected void onGroupItemClick(IGroupEntity item) {
        // When isAppModule is true this opens the settings screen, otherwise the group chat; both
        // are keyed only by group id.
        if (GroupModuleProp.isAppModule) {
            GroupRouterCons.launchGroupSettingActivity(item.getGroupId());
        } else {
            ImRouterCons.startGroupChatActivity(item.getGroupId());
        }
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter is recycled and cleared before super.onDestroy, and the null check makes a
        // repeated call do nothing.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
