/*
 * Shows a group's owner and administrators as a list. The group id from the intent drives two
 * chained presenter requests: group info first, then, from handleGroupInfo, the member list.
 * handleGroupMemberList filters and sorts the members into mData, which is the same list the
 * adapter draws.
 */
package com.pelmerex.groupuikit.groupmnglist;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.pelmerex.groupuikit.databinding.ActivityGroupOwnerMngListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 群主管理列表 页面
 */
@Route(path = GroupRouterCons.GroupOwnerMngListActivity)
public class GroupOwnerMngListActivity extends BaseActivity implements GroupOwnerMngListContract.View {

    public static final String TAG = GroupOwnerMngListActivity.class.getSimpleName();

    private String groupId;
    private ActivityGroupOwnerMngListBinding binding;
    private GroupOwnerMngListContract.Presenter presenter;
    private IGroupEntity groupEntity;

    /**
     * This same instance is handed to the adapter, so clearing, adding and sorting here change
     * what the list shows once notifyDataSetChanged runs.
     */
    private List<IGroupUserEntity> mData = new ArrayList<>();
    private GroupOwnerMngListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupOwnerMngListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The result is not kept here. presenter must already be set through setPresenter before
        // initData calls it, so this line has to stay ahead of initData.
        new GroupOwnerMngListPresenter(this);
        getIncomingData();
        initViews();
        initData();
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        // This is null if the extra is absent, and it is passed on unchanged to both presenter
        // requests.
        groupId = intent.getStringExtra("GROUP_ID");
    }

    private void initData() {
        presenter.reqGetGroupInfo(groupId);
    }

    private void initViews() {
        setOnClickListener(binding.ivGroupOwnerMngListBack);
        binding.rvGroupMngList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupOwnerMngListAdapter(mData);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            IGroupUserEntity data = mData.get(position);
            Log.d(TAG, "onItemClick FriendDetailActivity: " + data.getUserId());
        });
        binding.rvGroupMngList.setAdapter(adapter);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.ivGroupOwnerMngListBack) {
            finish();
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupOwnerMngListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        if (groupEntity == null) {
            ToastUtils.showMessage("群异常-无群信息");
            return;
        }
        // Stored before the member request because handleGroupMemberList reads the sponsor id from
        // it.
        this.groupEntity = groupEntity;
        presenter.reqGetGroupMembers(groupId);
    }

    /**
     * 准备数据
     */
    @Override
    public void handleGroupMemberList(List<IGroupUserEntity> list) {
        mData.clear();
        for (IGroupUserEntity member : list) {
            // A member is kept if its role is 9 or its user id equals the sponsor id, so the
            // sponsor is listed whatever its role.
            if (member.getGroupRole() == 9
                    || member.getUserId().equals(groupEntity.getSponsorId())) {
                // 群群主 或 其他群管理员
                mData.add(member);
            }
        }
        // Sorting puts equal roles next to each other, which the adapter's label logic depends on.
        sortData(); // 群主 群管理员 排序
        adapter.notifyDataSetChanged();
    }

    private void sortData() {
        Collections.sort(mData, new Comparator<IGroupUserEntity>() {
            @Override
            public int compare(IGroupUserEntity o1, IGroupUserEntity o2) {
                // Higher role comes first; for example, roles 9, 10, 9 end up as 10, 9, 9.
                return o2.getGroupRole() - o1.getGroupRole();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Recycled and nulled here; the presenter's callbacks go through checkView before reaching
        // this view.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
