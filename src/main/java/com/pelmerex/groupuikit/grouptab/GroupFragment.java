/*
 * Shows the user's groups in a RecyclerView and keeps that list in step with presenter callbacks
 * that replace, add, change or remove groups. The adapter and the handle methods share one list,
 * mData, which is edited in place and then fully redrawn with notifyDataSetChanged. Loading starts
 * in loadData, which asks the presenter for the list. Tapping a row opens group settings or group
 * chat depending on a module flag, and the two toolbar icons open group creation and group search.
 */
package com.pelmerex.groupuikit.grouptab;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.LazyFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.pelmerex.groupuikit.databinding.GroupFragmentGroupBinding;
import com.pelmerex.groupuikit.routercons.GroupModuleProp;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊Fragment
 */
public class GroupFragment extends LazyFragment implements GroupContract.View {
    public static final String TAG = GroupFragment.class.getSimpleName();
    private GroupFragmentGroupBinding binding;
    private GroupAdapter adapter;
    private GroupContract.Presenter presenter;
    /**
     * Backing list handed to GroupAdapter in initViews; it is never reassigned, so every change
     * made here is what the adapter draws.
     */
    private List<IGroupEntity> mData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = GroupFragmentGroupBinding.inflate(inflater, container, false);
        // The constructed presenter is not kept from this expression; the presenter field is
        // filled only by setPresenter, and initData relies on it being set.
        new GroupPresenter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 up, the root gets top padding equal to the status bar height so content
            // starts below it.
            binding.llRoot.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }
        initViews();
        return binding.getRoot();
    }

    @Override
    public void handleGroupList(List<IGroupEntity> list) {
        Log.d(TAG, "handleGroupList: " + list);
        // Clearing and refilling keeps the same list instance the adapter holds; a null list
        // leaves the screen empty.
        mData.clear();
        if (list != null)
            mData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupDelete(IGroupEntity group) {
        Log.d(TAG, "handleGroupDelete: " + group);
        // Removal matches by equals; a group not in the list leaves it unchanged, though the
        // adapter is still refreshed.
        mData.remove(group);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupChange(IGroupEntity group) {
        Log.d(TAG, "handleGroupChange: " + group);
        // Replaces in place so the row keeps its position, e.g. a match at index 2 is overwritten
        // at index 2; with no match nothing is inserted.
        int index = mData.indexOf(group);
        if (index != -1) {
            mData.set(index, group);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupAdd(IGroupEntity group) {
        Log.d(TAG, "handleGroupAdd: " + group);
        // New groups go to the top, shifting existing rows down by one.
        mData.add(0, group);
        adapter.notifyDataSetChanged();
    }


    private void initData() {
        presenter.reqGroupList();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.ivChatAdd) {
            GroupRouterCons.launchCreateGroupActivity();
        } else if (v == binding.ivSearch) {
            GroupRouterCons.launchGroupSearchActivity();
        }
    }

    private void initViews() {
        setOnClickListener(binding.ivChatAdd, binding.ivSearch);
        binding.rvGroupList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GroupAdapter(mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes mData directly, which works because the adapter was
                // built on this same list.
                IGroupEntity group = mData.get(position);
                Log.d(TAG, "onItemClick: " + group);
                if (group != null) {
                    // Routes by module flag: group settings when true, group chat otherwise, both
                    // keyed by group ID.
                    if (GroupModuleProp.isAppModule) {
                        GroupRouterCons.launchGroupSettingActivity(group.getGroupId());
                    } else {
                        ImRouterCons.startGroupChatActivity(group.getGroupId());
                    }
                }
            }
        });
        binding.rvGroupList.setAdapter(adapter);
    }


    @Override
    public void showError(int resultCode) {
        showErrorToast(resultCode);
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
    protected void loadData() {
        initData();
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter once and clears the binding so the view hierarchy is not held
        // after the view is destroyed.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        binding = null;
        super.onDestroyView();
    }
}
