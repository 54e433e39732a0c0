/*
 * Shows the managers of one group in a four-column grid and lets the group's sponsor add or remove
 * managers. The group id arrives as the GROUP_ID intent extra. Loading runs in sequence: group
 * info is requested first, and its result is stored and triggers the member request. The member
 * list is then filtered down to managers in mData, the list the adapter renders. Taps on the add
 * or delete tile open a picker for a result, and the user ids it returns go to the presenter in
 * one batch while a progress indicator shows. mAllMembers keeps every member so change
 * notifications can refilter it.
 */
package com.pelmerex.groupuikit.groupmnglist;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.widget.NoVerticalScrollGridLayoutManager;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.groupuikit.databinding.ActivityGroupMngListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = GroupRouterCons.GroupMngListActivity)
public class GroupMngListActivity extends BaseActivity implements GroupMngListContract.View {
    public static final String TAG = GroupMngListActivity.class.getSimpleName();

    /**
     * Request codes that onActivityResult uses to tell the add picker's result from the delete
     * picker's; they must stay distinct from each other and from any other code this activity
     * starts for a result.
     */
    public static final int ADD_MNG_REQUEST_CODE = 3323;
    public static final int DEL_MNG_REQUEST_CODE = 3325;

    private ActivityGroupMngListBinding binding;
    private String                groupId;

    private GroupMngListContract.Presenter presenter;
    /**
     * Managers only, in member-list order. The adapter is built on this list, so the code always
     * clears and refills it in place rather than assigning a new list.
     */
    private List<IGroupUserEntity>         mData    = new ArrayList<>();
    /**
     * Every member of the group from the last full load, plus later change notifications;
     * notifyGroupMemberChange rebuilds mData from it.
     */
    private List<IGroupUserEntity>         mAllMembers = new ArrayList<>();
    private GroupMngListAdapter adapter;
    private IGroupEntity        groupEntity;

    /**
     * True when the group's sponsor id equals the signed-in user's id. It decides whether the grid
     * shows the add and delete tiles and how onItemClick maps positions, and it stays false until
     * the first member list arrives.
     */
    private boolean isCreator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupMngListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter reaches this activity through setPresenter, and initData dereferences that
        // field, so it must be set by the time this constructor returns.
        new GroupMngListPresenter(this);
        // groupId must be read before initData uses it, and initViews must create the adapter
        // before any presenter callback can refresh it.
        getIncomingData();
        initViews();
        initData();
    }

    private void getIncomingData() {
        groupId = getIntent().getStringExtra("GROUP_ID");
    }

    private void initData() {
        presenter.reqGetGroupInfo(groupId);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if(view == binding.ivGroupMngListBack){
            finish();
            return;
        }
    }

    private void initViews() {
        setOnClickListener(
                binding.ivGroupMngListBack);
        binding.rvGroupMngList.setLayoutManager(new NoVerticalScrollGridLayoutManager(this, 4));
        adapter = new GroupMngListAdapter(mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Mirrors the adapter's item count, where the creator sees two extra tiles after
                // the managers. Because creatorAdd is added to both sides, the first test is just
                // position < mData.size(). Example with three managers and a creator: positions 0
                // to 2 open the friend detail, position 3 gives 5 == 5 and opens the add picker,
                // and position 4 gives 6 and opens the delete picker.
                int creatorAdd = isCreator ? 2 : 0;
                int dataSize = mData.size() + creatorAdd;
                int targetPosition = position + creatorAdd;

                if (targetPosition < dataSize) {
                    IGroupUserEntity userEntity = mData.get(position);
                    Log.d(TAG, "onItemClick FriendDetailActivity: " + userEntity.getUserId());
                    FriendRouterCons.startFriendDetailActivity(userEntity.getUserId());
                } else if (targetPosition == dataSize) {
                    //group manager add
                    GroupRouterCons
                            .launchGroupMngAddActivityForResult(GroupMngListActivity.this, groupId,
                                    ADD_MNG_REQUEST_CODE);
                } else {
                    //group manager delete
                    GroupRouterCons
                            .launchGroupMngDelActivityForResult(GroupMngListActivity.this, groupId,
                                    DEL_MNG_REQUEST_CODE);
                }
            }
        });
        binding.rvGroupMngList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data are ignored. The extra keys must match the
        // ones the picker activities put in their result.
        if (requestCode == ADD_MNG_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("GROUP_ADD_MNG");
            handleGroupMngAdd(stringArrayListExtra);
            return;
        }

        if (requestCode == DEL_MNG_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("GROUP_DEL_MNG");
            handleGroupMngDel(stringArrayListExtra);
            return;
        }
    }

    /**
     * Nothing is sent for a null or empty list, so no progress indicator is opened that nothing
     * would close.
     */
    private void handleGroupMngDel(ArrayList<String> stringArrayListExtra) {
        if (stringArrayListExtra != null && !stringArrayListExtra.isEmpty()) {
            showProgress("");
            presenter.reqDelGroupMng(groupId, stringArrayListExtra);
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
    public void setPresenter(GroupMngListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void handleGroupMngAdd(ArrayList<String> selectIds) {
        if (selectIds == null || selectIds.isEmpty()) {
            return;
        }
        showProgress("");
        presenter.reqAddGroupMng(groupId, selectIds);
    }

    @Override
    public void handleGroupInfo(IGroupEntity iGroupEntity) {
        // The group must be stored before members are requested, because handleGroupMemberList
        // reads its sponsor id to set isCreator.
        this.groupEntity = iGroupEntity;
        presenter.reqGetGroupMembers(groupId);
    }

    /**
     * Success only closes the progress indicator. The grid is not reloaded here, so changed
     * managers appear only through notifyGroupMemberChange or a later member-list load.
     */
    @Override
    public void handleGroupMngAdd() {
        dismissProgress();
    }

    @Override
    public void handleGroupMemberList(List<IGroupUserEntity> iGroupUserEntities) {
        // Both lists are cleared first, so a null result leaves an empty grid rather than stale
        // members.
        mData.clear();
        mAllMembers.clear();
        if (iGroupUserEntities != null) {
            mAllMembers.addAll(iGroupUserEntities);
            for (IGroupUserEntity iGroupUserEntity : iGroupUserEntities) {
                // role 9: group manager
                if (iGroupUserEntity.getGroupRole() == 9) {
                    mData.add(iGroupUserEntity);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // isCreator is computed after the first notify, so setCreator notifies again and the item
        // count picks up or drops the two tiles.
        isCreator = groupEntity.getSponsorId().equals(YueyunClient.getInstance().getSelfId());
        adapter.setCreator(isCreator);
    }

    @Override
    public void notifyGroupMemberChange(IGroupUserEntity groupUserEntity) {
        // The changed entity replaces the member with the same user id in mAllMembers, or is
        // appended when no such member exists. Members of other groups are ignored. The list is
        // then rebuilt from mAllMembers.
        if (groupUserEntity != null && Objects.equals(groupId, groupUserEntity.getGroupId())) {
            boolean replaced = false;
            for (int i = 0; i < mAllMembers.size(); i++) {
                if (Objects.equals(mAllMembers.get(i).getUserId(), groupUserEntity.getUserId())) {
                    mAllMembers.set(i, groupUserEntity);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                mAllMembers.add(groupUserEntity);
            }
        }
        // This runs even when the entity was ignored. A member whose role moved to or from 9
        // enters or leaves the grid here; isCreator is not recomputed.
        mData.clear();
        for (IGroupUserEntity iGroupUserEntity : mAllMembers) {
            if (iGroupUserEntity.getGroupRole() == 9) {
                mData.add(iGroupUserEntity);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupMngDel() {
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base teardown and drops the reference to it.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
