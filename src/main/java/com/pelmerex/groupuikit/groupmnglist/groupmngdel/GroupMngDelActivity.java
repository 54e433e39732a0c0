/*
 * Shows the members of one group whose role value is 9, lets the user tick any of them, and
 * returns the ticked user IDs to the caller. onCreate inflates the layout, builds the presenter,
 * reads GROUP_ID, sets up the list and then asks the presenter for the group info and the member
 * list. The member callback refills mData, which the adapter shares. Each row tap flips that
 * member's selection and re-checks the confirm button. Confirm sends the IDs back under
 * "GROUP_DEL_MNG" with RESULT_OK.
 */
package com.pelmerex.groupuikit.groupmnglist.groupmngdel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.pojoproxy.GroupUserEntityProxy;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.pelmerex.groupuikit.databinding.ActivityGroupMngDelBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = GroupRouterCons.GroupMngDelActivity)
public class GroupMngDelActivity extends BaseActivity implements GroupMngDelContract.View {

    public static final String TAG = GroupMngDelActivity.class.getSimpleName();
    private GroupMngDelAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled in place;
     * assigning a new list here would leave the adapter drawing the old one.
     */
    private List<GroupUserEntityProxy> mData = new ArrayList<>();
    private IGroupEntity groupEntity;
    private GroupMngDelContract.Presenter presenter;
    private String groupId;
    private ActivityGroupMngDelBinding binding;

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.tvConfirm) { //确定
            onConfirmClick();
        } else if (v == binding.ivGroupMngDelBack) { //返回
            onBackClick();
        }
    }

    public void onBackClick() {
        finish();
    }

    /**
     * Nothing happens while no member is ticked. With two members ticked, the result carries a
     * two-element list and the screen closes.
     */
    public void onConfirmClick() {
        ArrayList<String> mainGroupId = getChosedMembers();
        if (mainGroupId.isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        // The list holds user IDs of the ticked members, not group IDs.
        intent.putExtra("GROUP_DEL_MNG", mainGroupId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Scans mData in display order and returns a new list. It is empty when mData is empty or no
     * entry is selected.
     */
    private ArrayList<String> getChosedMembers() {
        ArrayList<String> groupIds =new ArrayList<>();
        for (GroupUserEntityProxy userEntityProxy : mData) {
            if (userEntityProxy.isSelected()) {
                String userId = userEntityProxy.getUserId();
                groupIds.add(userId);
            }
        }

        return groupIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupMngDelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // the presenter registers itself through setPresenter
        new GroupMngDelPresenter(this);
        // groupId must be read before initData uses it. The adapter must exist before any member
        // callback calls notifyDataSetChanged on it.
        getIncomingData();
        initViews();
        initData();
    }

    private void initData() {
        // The two requests report back through separate presenter callbacks, and each callback
        // ends with completeRefresh.
        presenter.reqGetGroupInfo(groupId);
        presenter.reqGetGroupMembers(groupId);
    }

    /**
     * Rescans the whole list on every call, so the button is enabled exactly when at least one
     * member is selected.
     */
    private void handleConfirmButton() {
        if (getChosedMembers().isEmpty()) {
            binding.tvConfirm.setEnabled(false);
        } else {
            binding.tvConfirm.setEnabled(true);
        }
    }

    private void initViews() {
        setOnClickListener(binding.ivGroupMngDelBack, binding.tvConfirm);
        binding.rvGroupMngList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupMngDelAdapter(mData);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG, "onItemClick: " + position);
                // The position indexes mData directly because the adapter was built on this same
                // list.
                GroupUserEntityProxy proxy = mData.get(position);
                proxy.setSelected(!proxy.isSelected());
                // A full refresh redraws every row, so the tapped row's select icon picks up the
                // new flag.
                GroupMngDelActivity.this.adapter.notifyDataSetChanged();
                handleConfirmButton();
            }
        });
        binding.rvGroupMngList.setAdapter(adapter);

    }

    private void getIncomingData() {
        Intent intent = getIntent();
        // Null when the caller sent no GROUP_ID; the value goes unchecked into both presenter
        // requests.
        groupId = intent.getStringExtra("GROUP_ID");
    }

    @Override
    public void handleGroupMemberList(List<IGroupUserEntity> list) {
        // Clearing first makes a repeated callback replace the rows rather than append. New
        // proxies are created, so earlier selections are dropped.
        mData.clear();
        if (list != null) {
            for (IGroupUserEntity userEntity : list) {
                GroupUserEntityProxy proxy = GroupUserEntityProxy.createProxy(userEntity);
                // A proxy is made for every member but only role 9 is kept: five members with two
                // at role 9 leave mData with two rows.
                if (userEntity.getGroupRole() == 9) {
                    mData.add(proxy);
                }
            }
        }
        // Runs for a null list too, which leaves an empty screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupMngDelContract.Presenter object) {
        this.presenter = object;
    }

    @Override
    protected void onDestroy() {
        // Nulling after recycle stops a second recycle and makes later use of the presenter
        // visibly fail.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
