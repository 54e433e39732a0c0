/*
 * Shows one group's members in a five-column grid and keeps the list current. The group id comes
 * from the launching intent. Startup asks the presenter for the group info; that reply sets
 * whether the current user is the sponsor and then triggers the member-list request, whose reply
 * fills mData. After that, pushes relayed by the presenter patch mData in place and redraw, or
 * close the screen when this group is disbanded or the user is kicked. Taps open a member's detail
 * page or the add and delete member screens.
 */
package com.pelmerex.groupuikit.groupmemberlist;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotifyData;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivityGroupMemberListBinding;
import com.pelmerex.groupuikit.groupsetting.GroupSettingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员列表界面
 */
@Route(path = GroupRouterCons.GroupMemberListActivity)
public class GroupMemberListActivity extends BaseActivity implements GroupMemberListContract.View {
    public static final String TAG = GroupMemberListActivity.class.getSimpleName();
    /**
     * Passed to GroupSettingAdapter as its limit argument when the adapter is built.
     */
    public static final int MAX_COUNT = 10000;

    /**
     * Backing list handed to the adapter; every change below mutates it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    private List<IGroupUserEntity> mData = new ArrayList<>();
    /**
     * Set from the group-info reply and null until then, which isCreator treats as not the
     * creator.
     */
    private IGroupEntity groupEntity;

    private ActivityGroupMemberListBinding binding;
    private GroupMemberListContract.Presenter presenter;
    private String groupId;
    private GroupSettingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupMemberListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // the presenter hands itself back through setPresenter
        new GroupMemberListPresenter(this);
        // Order matters: groupId must be read before initData sends it, and the adapter must exist
        // before the replies to initData call into it.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        // Reads the group id under the GROUP_ID key; every later request and push check is scoped
        // to this id.
        groupId = intent.getStringExtra("GROUP_ID");
    }

    private void initData() {
        // Starts the chain: the info reply reaches handleGroupInfo, which then requests the
        // members.
        presenter.reqGetGroupInfo(groupId);
    }

    private void initViews() {
        binding.rvGroupMemberList.setLayoutManager(new GridLayoutManager(this, 5));
        DefaultItemAnimator animator = (DefaultItemAnimator) binding.rvGroupMemberList.getItemAnimator();
        // Turning off change animations keeps tiles from cross-fading on each
        // notifyDataSetChanged.
        animator.setSupportsChangeAnimations(false);
        adapter = new GroupSettingAdapter(mData, MAX_COUNT);
        // Stable ids let the RecyclerView match tiles across full refreshes.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClick(position);
            }
        });
        binding.rvGroupMemberList.setAdapter(adapter);
    }

    private void handleItemClick(int position) {
        Log.d(TAG, "handleItemClick: " + position);
        int size = mData.size();
        // Positions below the member count are members, the slot right after them opens the add
        // screen, and anything beyond that opens the delete screen; with 3 members, position 2
        // opens a detail page, 3 opens add and 4 opens delete.
        if (position < size) {
            IGroupUserEntity user = mData.get(position);
            Log.d(TAG, "handleItemClick FriendDetailActivity: " + user.getUserId());
            FriendRouterCons.startFriendDetailActivity(user.getUserId());
        } else if (position == size) {
            //添加群成员
            ArrayList<String> memberIdList = getMemberIdList();
            // The current member ids go to the add screen together with the group id.
            GroupRouterCons.launchGroupMemberAddActivity(groupId, memberIdList);
        } else {
            //删除群成员
            GroupRouterCons.launchGroupMemberDelActivity(groupId);
        }
    }

    /**
     * Collects user ids in list order; returns an empty list when no members are loaded yet.
     */
    private ArrayList<String> getMemberIdList() {
        ArrayList<String> idList = new ArrayList<>();
        for (IGroupUserEntity user : mData) {
            idList.add(user.getUserId());
        }
        return idList;
    }

    private boolean isCreator() {
        if (groupEntity == null) {
            return false;
        }
        // True only when the group's sponsor id equals the presenter's self id.
        return groupEntity.getSponsorId().equals(presenter.getSelfId());
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("群成员");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(view -> {
            finish();
        });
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
    public void setPresenter(GroupMemberListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupInfo(IGroupEntity entity) {
        groupEntity = entity;
        // The creator flag is set before members are requested, so the first member draw already
        // uses it.
        adapter.setCreator(isCreator());
        presenter.reqGetGroupMembers(groupId);
    }

    @Override
    public void handleGroupMemberList(List<IGroupUserEntity> list) {
        Log.d(TAG, "handleGroupMemberList enter: " + list);
        // A null reply leaves the list unchanged; otherwise the members are appended to whatever
        // mData already holds.
        if (list == null) {
            return;
        }
        mData.addAll(list);
        adapter.notifyDataSetChanged();
        Log.d(TAG, "handleGroupMemberList: " + mData.size());
    }

    @Override
    public void notifyGroupDisband(IGroupEntity entity) {
        // Pushes can name any group, so only one for the group shown here closes the screen.
        if (groupId.equals(entity.getGroupId())) {
            ToastUtils.showMessage("群组已被解散");
            finish();
        }
    }

    @Override
    public void notifyGroupKicked(IGroupEntity entity) {
        // Uses the same group check as the disband handler.
        if (groupId.equals(entity.getGroupId())) {
            ToastUtils.showMessage("你已被踢出群组");
            finish();
        }
    }

    @Override
    public void notifyGroupMemberChanged(IGroupUserEntity user) {
        // The lookup goes through the entity's equals; an update for a member not in the list is
        // ignored.
        int index = mData.indexOf(user);
        if (index != -1) {
            mData.set(index, user);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyGroupMemberDeleted(IGroupUserEntity user) {
        // remove changes nothing when the user is absent, but the grid still redraws.
        mData.remove(user);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyGroupMemberAdd(MemberAddedNotifyData data) {
        List<IGroupUserEntity> list = data.getAddedMembers();
        // Only the first added member's group id is checked, so the whole batch is kept or skipped
        // together.
        if (list.get(0).getGroupId().equals(groupId)) {
            mData.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check lets teardown run once; clearing the field drops the reference after
        // recycle.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
