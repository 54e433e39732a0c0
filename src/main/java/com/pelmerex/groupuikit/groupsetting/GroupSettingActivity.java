/*
 * Shows the settings screen for one group chat, whose id arrives in the GROUP_ID intent extra.
 * Loading runs as a chain: initData asks the presenter for group info, handleGroupInfo stores it
 * and asks for members, and handleGroupMemberList fills mData and calls updateViews, which fills
 * the title, switches and rows. mData is shared with the adapter, so each change to it is followed
 * by notifyDataSetChanged. Group-level push callbacks compare the group id before touching the
 * screen, and row clicks open other screens through the router helpers, start a presenter request,
 * or show a confirm dialog.
 */
package com.pelmerex.groupuikit.groupsetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.arouter.IImRouterService;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.utils.HeadUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.groupsdklib.entities.GroupAnnouncement;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotifyData;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivityGroupSettingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under GroupRouterCons.GroupSettingActivity so it can be opened by that
 * path.
 */
@Route(path = GroupRouterCons.GroupSettingActivity)
public class GroupSettingActivity extends BaseActivity implements GroupSettingContract.View  {

    public static final String TAG = GroupSettingActivity.class.getSimpleName();
    /**
     * Set from the GROUP_ID extra; the push handlers call equals on it, so callers must pass that
     * extra.
     */
    protected String groupId;
    private GroupSettingContract.Presenter presenter;
    /**
     * Latest group info, null until handleGroupInfo runs and replaced by notifyGroupUpdate;
     * isCreator, updateViews and the switch clicks all read it.
     */
    private IGroupEntity groupEntity;
    private GroupSettingAdapter adapter;
    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<IGroupUserEntity> mData = new ArrayList<>();
    /**
     * Cap on grid cells, counting the add cell and, for the creator, the delete cell.
     */
    public final static int MAX_COUNT = 15; //默认最多多少个

    private ActivityGroupSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter field is assigned only through setPresenter, so initData relies on this
        // constructed presenter having registered itself by then.
        new GroupSettingPresenter(this);
        // groupId has to be read before initData sends the first request with it.
        getIncomingData();
        initViews();
        initData();
    }

    /**
     * Reads only GROUP_ID; a missing extra leaves groupId null.
     */
    private void getIncomingData() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("GROUP_ID");
    }

    private void initData() {
        presenter.reqGetGroupInfo(groupId);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.layout_background_color).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        Log.d(TAG, "onClick: "  + id);
        if (view == binding.llModifyGroup) { // 修改群聊名称
            onModifyGroupClick();
        } else if (view == binding.tbTop.getRightView()) {
            // Ignored until group info with its extra settings has loaded; the request asks for
            // the opposite of the current pin state.
            if (groupEntity == null || groupEntity.getGroupExtraBean() == null) {
                return;
            }
            presenter.reqSetGroupTop(!groupEntity.getGroupExtraBean().isChatTop(), groupId);
        } else if (view == binding.tbNobother.getRightView()) {
            // Same guard as the pin switch; the request flips the current do-not-disturb state.
            if (groupEntity == null || groupEntity.getGroupExtraBean() == null) {
                return;
            }
            presenter.reqSetGroupNobother(!groupEntity.getGroupExtraBean().isChatNobother(), groupId);
        } else if (view == binding.llMyNickInGroup) { // 群聊中的我的昵称
            onGroupMyNickClick();
        } else if (view == binding.ivGroupSettingBack) { // 返回键
            onBackClick();
        } else if (view == binding.llSearchChatHistory) { // 查找聊天记录
            onSearchChatHistoryClick();
        } else if (view == binding.llGroupRemarks) { // 群聊备注
            onGroupRemarksClick();
        }else if (view == binding.llGroupQrcode) { // 群二维码
            onGroupQRCodeClick();
        }else if (view == binding.llGroupNotice) { // 群公告
            onGroupAnnouncementClick();
        } else if (view == binding.tvBtn) { // 解散或退出群组
            onBtnClick();
        } else if (view == binding.llMsgClear) { // 清空聊天记录
            onMsgClearClick();
        } else if (view == binding.llGroupManager) { // 群管理
            onGroupManagerClick();
        } else if (view == binding.tbSetChatBg) {
            onChatBgSettingActivityClick();
        } else if (view == binding.complaint) {
            FriendRouterCons.startComplaintActivity();
        } else if (view == binding.llCompany) {
            // Passes the ids of the members loaded so far.
            ArrayList<String> arrayList = getMemberList();
            FriendRouterCons.launchCompanyGroupMemberAddActivity(groupId, arrayList);
        } else if (view == binding.llMemberList) {
            onGroupMemberListClick();
        }
    }

    private void onGroupMemberListClick(){
        GroupRouterCons.launchGroupMemberListActivity(groupId);
    }

    public void onChatBgSettingActivityClick() {
        ImRouterCons.startChatBgSettingActivity();
    }


    private void initViews() {
        setOnClickListener(binding.llMemberList, binding.tbTop, binding.tbNobother, binding.llModifyGroup, binding.llMyNickInGroup, binding.ivGroupSettingBack, binding.llSearchChatHistory, binding.llGroupRemarks, binding.llGroupQrcode, binding.llGroupNotice, binding.tvBtn, binding.llMsgClear, binding.llGroupManager ,binding.tbSetChatBg, binding.complaint, binding.llCompany);

        // Five cells per row.
        binding.rvGroupMemberList.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new GroupSettingAdapter(mData, MAX_COUNT);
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
        // the grid ends with an "add" slot and, for the creator, a "delete" slot
        int count = isCreator() ? 2 : 1;

        // Maps a grid position the same way GroupSettingAdapter.getItem does. Example: a creator
        // with 3 members gives count 2 and max 5; positions 0 to 2 give index 2 to 4 and open
        // member details, position 3 gives index 5, the add cell, and position 4 gives 6, the
        // delete cell. With 20 members max is capped at 15, so only the first 13 members show for
        // a creator and 14 for anyone else.
        final int max = Math.min(mData.size() + count, MAX_COUNT);
        final int index = count + position;
        if (index < max) {
            IGroupUserEntity userInfo = mData.get(position);
            Log.d(TAG, "handleItemClick FriendDetailActivity: " + userInfo.getUserId());
            onUserHeadClick(userInfo);
        } else if (index == max) {
            ArrayList<String> arrayList = getMemberList();
            GroupRouterCons.launchGroupMemberAddActivity(groupId, arrayList);
        } else {
            GroupRouterCons.launchGroupMemberDelActivity(groupId);
        }
    }

    /**
     * Collects the user id of each loaded member in grid order; empty before the member list
     * arrives.
     */
    private ArrayList<String> getMemberList() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (IGroupUserEntity user : mData) {
            arrayList.add(user.getUserId());
        }
        return arrayList;
    }

    public void onUserHeadClick(IGroupUserEntity friendInfo) {
        Log.d(TAG, "onUserHeadClick: ");
        FriendRouterCons.startFriendDetailActivity(friendInfo.getUserId());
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
    public void setPresenter(GroupSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * First link of the load chain: members are requested only after group info is stored, so
     * updateViews, which needs both, can run once the list arrives.
     */
    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
        presenter.reqGetGroupMembers(groupId);
    }

    @Override
    public void handleGroupMemberList(List<IGroupUserEntity> list) {
        Log.d(TAG, "handleGroupMemberList: " + list);
        // Cleared and refilled in place so the adapter, which holds this list, sees the new
        // members.
        mData.clear();
        mData.addAll(list);
        adapter.notifyDataSetChanged();
        updateViews();

        // The group avatar is built from the full member list, not only the cells shown in the
        // grid.
        HeadUtils.createGroupHead(list, groupId);
    }

    private void updateViews() {
        // Returns early until both group info and at least one member are present.
        if (groupEntity == null || mData.isEmpty()) {
            return;
        }
        binding.tvTitle.setText("聊天信息(" + mData.size() + ")");

        // setCreator also refreshes the grid, since the creator gets an extra delete cell.
        adapter.setCreator(isCreator());
        int count = isCreator() ? 2 : 1;
        // The full member list row appears only when not every member fits: 14 members need 16
        // cells for a creator, more than 15, so it shows; a non-creator needs 15 and it stays
        // hidden.
        if (mData.size() + count > MAX_COUNT) {
            binding.llMemberList.setVisibility(View.VISIBLE);
        } else {
            binding.llMemberList.setVisibility(View.GONE);
        }

        binding.llModifyGroup.setRightText(groupEntity.getGroupName());
        GroupAnnouncement groupAnnouncement = groupEntity.getGroupAnnouncement();
        if (!TextUtils.isEmpty(groupAnnouncement.getContent())) {
            binding.tvGroupAnnouncement.setVisibility(View.VISIBLE);
            binding.tvGroupAnnouncement.setText(groupAnnouncement.getContent());
        } else {
            binding.tvGroupAnnouncement.setVisibility(View.GONE);
        }

        // Only the owner may name managers or hand the group over (the server refuses others).
        binding.llGroupManager.setVisibility(isCreator() ? View.VISIBLE : View.GONE);

        // Missing extra settings show as an empty remark and both switches off.
        String remark = groupEntity.getGroupExtraBean() != null ?
                groupEntity.getGroupExtraBean().getGroupRemark() : "";
        binding.llGroupRemarks.setRightText(remark);

        if (groupEntity.getGroupExtraBean() != null && groupEntity.getGroupExtraBean().isChatTop()){
            binding.tbTop.setToggleOn();
        }else {
            binding.tbTop.setToggleOff();
        }

        if (groupEntity.getGroupExtraBean() != null && groupEntity.getGroupExtraBean().isChatNobother()){
            binding.tbNobother.setToggleOn();
        }else {
            binding.tbNobother.setToggleOff();
        }
    }

    @Override
    public void handleGroupDisband() {
        ToastUtils.showMessage("解散成功.");
        finish();
    }

    @Override
    public void handleGroupExit() {
        ToastUtils.showMessage("退出成功.");
        finish();
    }

    @Override
    public void notifyGroupDisbandPush(IGroupEntity groupEntity) {
        // Pushes for other groups are ignored.
        if (!groupId.equals(groupEntity.getGroupId())) {
            return;
        }

        ToastUtils.showMessage("群组已被解散");
        finish();
    }

    @Override
    public void notifyGroupKickedPush(IGroupEntity groupEntity) {
        if (!groupId.equals(groupEntity.getGroupId())) {
            return;
        }

        ToastUtils.showMessage("你已被T出群组");
        finish();
    }

    @Override
    public void notifyGroupUpdate(IGroupEntity entity) {
        if (!groupId.equals(entity.getGroupId())) {
            return;
        }

        this.groupEntity = entity;
        updateViews();
    }

    @Override
    public void notifyGroupMembersAdd(MemberAddedNotifyData notifyData) {
        // Only the first added member's group id is checked; the batch is appended rather than
        // reloaded, and only the title and member list row are refreshed, not the other views.
        List<IGroupUserEntity> list = notifyData.getAddedMembers();
        IGroupUserEntity userInfo = list.get(0);
        if (!userInfo.getGroupId().equals(groupId)) {
            return;
        }

        mData.addAll(list);
        adapter.notifyDataSetChanged();

        binding.tvTitle.setText("聊天信息(" + mData.size() + ")");
        int count = isCreator() ? 2 : 1;
        if (mData.size() + count > MAX_COUNT) {
            binding.llMemberList.setVisibility(View.VISIBLE);
        } else {
            binding.llMemberList.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyGroupMemberDelete(IGroupUserEntity entity) {
        // Removal depends on how IGroupUserEntity defines equals; an entity that matches nothing
        // leaves the list unchanged but the title and row are still refreshed.
        mData.remove(entity);
        adapter.notifyDataSetChanged();

        binding.tvTitle.setText("聊天信息(" + mData.size() + ")");
        int count = isCreator() ? 2 : 1;
        if (mData.size() + count > MAX_COUNT) {
            binding.llMemberList.setVisibility(View.VISIBLE);
        } else {
            binding.llMemberList.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyGroupMemberChange(IGroupUserEntity member) {
        Log.d(TAG, "notifyGroupMemberChange: " + member);
        // The member is replaced in place only when equals finds it; when the changed member is
        // the current user, the header is refreshed through updateViews.
        int index = mData.indexOf(member);
        if (index != -1) {
            mData.set(index, member);
            adapter.notifyDataSetChanged();
        }
        if (member.getUserId().equals(presenter.getSelfId())) {
            updateViews();
        }
    }

    @Override
    public void handleSetChatboxTop() {

    }

    @Override
    public void handleSetChatboxNobother() {

    }

    /**
     * False until group info has loaded; otherwise true only when the sponsor id equals the
     * current user's id, which decides the delete cell, the manager row and the grid layout.
     */
    private boolean isCreator() {
        if (groupEntity == null) {
            return false;
        }
        return groupEntity.getSponsorId().equals(presenter.getSelfId());
    }

    @Override
    protected void onDestroy() {
        // Recycles the presenter and clears the field, so a later callback such as the exit
        // dialog's finds it null and does nothing.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    public void onGroupManagerClick() {
        GroupRouterCons.launchGroupUserManagerActivity(groupId);
    }

    public void onMsgClearClick() {
        // Messages are cleared only after the user confirms in the two-button dialog.
        DialogUtil.DialogParams params = new DialogUtil.DialogParams("提示", "确定清空聊天消息吗？", view -> onClearGroupMsgClick());
        DialogUtil.showTwoButtonDialog(this, params);
    }

    public void onClearGroupMsgClick() {
        ARouter.getInstance().navigation(IImRouterService.class).delMessageByChatId(groupId, 2);
    }

    public void onBtnClick() {
        // After confirmation the sponsor disbands the group and anyone else leaves it; success
        // arrives in handleGroupDisband or handleGroupExit, which close the screen. Nothing
        // happens if group info has not loaded.
        DialogUtil.DialogParams params = new DialogUtil.DialogParams("提示", "确定删除并退出群组？", view -> {
            if (presenter == null || groupEntity == null) {
                return;
            }
            if (presenter.getSelfId().equals(groupEntity.getSponsorId())) {
                presenter.reqDisbandGroup(groupId);
            } else {
                presenter.reqExitGroup(groupId);
            }
        });
        DialogUtil.showTwoButtonDialog(this, params);
    }

    protected void onGroupAnnouncementClick() {
        GroupRouterCons.launchGroupAnnouncementActivity(groupId);
    }

    public void onGroupQRCodeClick() {
        GroupRouterCons.launchGroupQrCodeActivity(groupId);
    }

    public void onGroupRemarksClick() {
        GroupRouterCons.launchGroupRemarkActivity(groupId);
    }

    public void onSearchChatHistoryClick() {
        ImRouterCons.startSearchChatHistoryActivity(groupId, 2);
    }

    public void onBackClick() {
        finish();
    }

    public void onGroupMyNickClick() {
        GroupRouterCons.launchGroupMyNickActivity(groupId);
    }

    public void onModifyGroupClick() {
        GroupRouterCons.launchGroupNameModifyActivity(groupId);
    }
}
