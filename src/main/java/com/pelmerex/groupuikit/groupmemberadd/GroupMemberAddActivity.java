/*
 * Lets the user pick friends to invite into the group whose id arrives in the GROUP_ID intent
 * extra, working with a presenter through the contract interfaces. Loading is a chain: initData
 * asks for the friend list, handleFriendList fills mData and then asks for the group's members,
 * and handleGroupMemberList marks friends already in the group as unselectable, sorts by pinyin
 * and redraws. Tapping a row toggles its selection and relabels the confirm button. Confirm sends
 * the selected user ids to the presenter, and handleInviteMembers closes the screen on success.
 */
package com.pelmerex.groupuikit.groupmemberadd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivityGroupMemberAddBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 群成员添加
 */
@Deprecated
@Route(path = GroupRouterCons.GroupMemberAddActivity)
public class GroupMemberAddActivity extends BaseActivity implements GroupMemberAddContract.View{

    public static final String TAG = GroupMemberAddActivity.class.getSimpleName();
    private String groupId;
    private ActivityGroupMemberAddBinding binding;

    private GroupMemberAddAdapter adapter;

    /**
     * Handed to the adapter in initViews and then only cleared, refilled, sorted and flagged in
     * place, never replaced, so the adapter keeps drawing this same list.
     */
    private List<IUserBasicBeanProxy> mData = new ArrayList<>();

    private GroupMemberAddContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupMemberAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not stored here; the presenter field must be set through
        // setPresenter before initData runs, because initData calls it.
        new GroupMemberAddPresenter(this);
        // groupId has to be read before the load chain starts, since handleFriendList later passes
        // it to reqGetGroupMembers.
        getIncomingData();
        initViews();
        initData();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if(view == binding.ivGroupMemAddBack){
            onBackClick();
        } else if(view == binding.tvConfirm){
            onConfirmClick();
        }
    }

    private void initData() {
        presenter.reqFriendList();
    }

    private void initViews() {
        setOnClickListener(binding.ivGroupMemAddBack,binding.tvConfirm);
        binding.rvGroupMemberAdd.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupMemberAddAdapter(mData);
        adapter.setHasStableIds(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.ll_container){
                    IUserBasicBeanProxy item = mData.get(position);
                    // handleGroupMemberList clears the selectable flag on friends who are already
                    // members, so taps on those rows change nothing.
                    if(!item.isSelectable()){
                        return;
                    }
                    item.setSelected(!item.isSelected());
                    GroupMemberAddActivity.this.adapter.notifyDataSetChanged();
                    // Recomputes the selected set after every toggle so the button label and
                    // enabled state match mData.
                    handleConfirmButton();
                }
            }
        });
        binding.rvGroupMemberAdd.setAdapter(adapter);
    }

    public void onBackClick(){
        finish();
    }

    public void onConfirmClick(){
        List<String> chosedMembers = getChosedMembers();
        // With nothing selected no invite request is sent at all.
        if(chosedMembers.isEmpty()){
            return;
        }
        Log.d(TAG, "onConfirmClick: ");
        presenter.reqInviteMembers(groupId,chosedMembers);
    }

    private void getIncomingData() {
        groupId = getIntent().getStringExtra("GROUP_ID");
    }

    /**
     * Example: with three rows selected the label becomes 完成(3) and the button is enabled; with
     * none it reverts to 完成 and is disabled.
     */
    private void handleConfirmButton() {
        List<String> chosedMembers = getChosedMembers();
        if(chosedMembers.isEmpty()){
            binding.tvConfirm.setText("完成");
            binding.tvConfirm.setEnabled(false);
        } else {
            binding.tvConfirm.setText("完成("+chosedMembers.size()+")");
            binding.tvConfirm.setEnabled(true);
        }
    }

    /**
     * Rebuilt from mData on each call, so the ids follow the current list order and reflect every
     * toggle made so far.
     */
    private List<String> getChosedMembers() {
        List<String> chosedMembers = new ArrayList<>();
        for(IUserBasicBeanProxy item : mData){
            if(item.isSelected()){
                chosedMembers.add(item.getUserId());
            }
        }
        return chosedMembers;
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
    public void setPresenter(GroupMemberAddContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFriendList(List<IUserBasicBean> userBeans) {
        Log.d(TAG, "handleFriendList: " + userBeans);
        List<IUserBasicBeanProxy> beanProxy = IUserBasicBeanProxy.createProxyList(userBeans);
        // The whole list is replaced; selectability and pinyin order are applied only when the
        // group-member reply arrives.
        mData.clear();
        if(userBeans != null){
            mData.addAll(beanProxy);
        }
        // Second step of the load chain, run only after the friend list has arrived.
        presenter.reqGetGroupMembers(groupId);
    }

    /**
     * Orders rows by String.compareTo on pinyin, which is case-sensitive. The adapter's letter
     * headers rely on this order keeping equal initials next to each other.
     */
    private void sortData(){
        Collections.sort(mData, new Comparator<IUserBasicBeanProxy>() {
            @Override
            public int compare(IUserBasicBeanProxy o1, IUserBasicBeanProxy o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
    }

    @Override
    public void handleGroupMemberList(List<IGroupUserEntity> groupMembers) {
        Log.d(TAG, "handleGroupMemberList: " + groupMembers);
        // With no member list, rows keep their current flags and are neither sorted nor redrawn.
        if(groupMembers == null){
            return;
        }
        // Each friend is checked against every member by user id, so the cost is friends ×
        // members; one match is enough to make the friend unselectable.
        for(IUserBasicBeanProxy item : mData){
            boolean enable = true;
            for(IGroupUserEntity groupUser : groupMembers){
                if(groupUser.getUserId().equals(item.getUserId())){
                    enable = false;
                    break;
                }
            }
            item.setSelectable(enable);
        }
        // Sorting runs after the flags are set, and the redraw comes last so the adapter shows
        // both changes together.
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleInviteMembers() {
        ToastUtils.showMessage("邀请成功!");
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check and reset make sure recycle runs at most once for this presenter.
        if(presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
