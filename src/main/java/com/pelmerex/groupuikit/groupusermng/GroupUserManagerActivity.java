/*
 * Shows a management screen for the group whose id comes in the launching intent. It offers an
 * entry to a management list and, for the group's sponsor, an owner-transfer entry. Loading runs
 * as a chain: onCreate asks the presenter for group info, handleGroupInfo stores that info and
 * asks for the member list, and handleGroupMemberList finds the current user before calling
 * updateViews. The owner-transfer row appears only after both the group and the user's own member
 * record are held. A pushed group update closes the screen when the user who was sponsor no longer
 * is.
 */
package com.pelmerex.groupuikit.groupusermng;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.groupuikit.databinding.ActivityGroupUserMngBinding;

import java.util.List;

@Route(path = GroupRouterCons.GroupUserManagerActivity)
public class GroupUserManagerActivity extends BaseActivity implements GroupUserManagerContract.View{

    public static final String TAG = GroupUserManagerActivity.class.getSimpleName();

    private GroupUserManagerContract.Presenter presenter;

    /**
     * Read once from the GROUP_ID extra and used by every request and launch below; it is null
     * when the extra is absent.
     */
    private String groupId;

    /**
     * Set only in updateViews, so it stays null until both loads succeed, and until then
     * notifyGroupChanged ignores sponsor changes.
     */
    private String creatorId;

    private ActivityGroupUserMngBinding binding;
    private IGroupUserEntity selfInfo;
    private IGroupEntity groupEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupUserMngBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not stored here; the field is filled only through setPresenter,
        // which must have run before initData, or the request there would hit null.
        new GroupUserManagerPresenter(this);
        // Must come before initData, because the group info request reads groupId.
        getIncomingData();
        initViews();
        initData();
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("GROUP_ID");
    }


    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    private void initData() {
        presenter.reqGetGroupInfo(groupId);
    }

    @Override
    public void handleGroupInfo(IGroupEntity entity) {
        groupEntity = entity;
        presenter.reqGetGroupMembers(groupId);
    }

    @Override
    public void notifyGroupChanged(IGroupEntity entity) {
        // Updates for other groups also arrive here, and they are skipped.
        if (!entity.getGroupId().equals(groupId)) {
            return;
        }
        // Example: with creatorId "A" and self "A", an update whose sponsor is "B" closes the
        // screen; if the current user was never the sponsor, nothing happens.
        if (creatorId != null && creatorId.equals(YueyunClient.getInstance().getSelfId()) && !creatorId.equals(entity.getSponsorId())){
            //不再是群主
            finish();
        }
    }

    @Override
    public void handleGroupMemberList(List<IGroupUserEntity> userEntities) {
        // Stops at the first entry that matches the current user; if none matches, selfInfo keeps
        // any earlier value, which may be null.
        for (IGroupUserEntity userEntity : userEntities){
            if (userEntity.getUserId().equals(YueyunClient.getInstance().getSelfId())){
                selfInfo = userEntity;
                break;
            }
        }
        updateViews();
    }

    private void updateViews() {
        if (groupEntity == null || selfInfo == null) {
            return;
        }
        creatorId = groupEntity.getSponsorId();
        // Compares the sponsor with the current user directly; this method can show the row but
        // never hides it.
        if (isCreator()){
            binding.llGroupOwnerTransfer.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        setOnClickListener(binding.llGroupMngList, binding.llGroupOwnerTransfer
                , binding.ivGroupUserMngBack);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Views are matched by identity against the three registered in initViews.
        if (v == binding.llGroupOwnerTransfer){
            onGroupOwnerTransfer();
        }else if (v == binding.llGroupMngList){
            onGroupMngListClick();
        }else if (v == binding.ivGroupUserMngBack){
            onBackClick();
        }
    }

    public void onBackClick(){
        finish();
    }

    public void onGroupOwnerTransfer(){
        GroupRouterCons.launchGroupOwnerTransferActivity(groupId);
    }

    public void onGroupMngListClick(){
        // Role 9 selects the owner list route; a null selfInfo falls back to the other list.
        if (isMng()) {
            GroupRouterCons.launchGroupOwnerMngListActivity(groupId);
        }else {
            GroupRouterCons.launchGroupMngListActivity(groupId);
        }
    }

    private boolean isMng(){
        if (selfInfo == null){
            return false;
        }
        // role 9 marks a group manager
        return selfInfo.getGroupRole() == 9;
    }

    private boolean isCreator(){
        if (groupEntity == null){
            return false;
        }
        return groupEntity.getSponsorId().equals(YueyunClient.getInstance().getSelfId());
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupUserManagerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Recycles the presenter and then drops it, so a repeated onDestroy skips recycle.
        if (presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
