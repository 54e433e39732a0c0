/*
 * Lets the user pick group members and returns the picks to the screen that launched it. It reads
 * a group id and a list of already chosen user ids from the launching intent, then asks
 * GroupVideoChosePresenter for the group's members. Members already chosen and the current user
 * are marked not selectable, and the rest are shown in a list where taps toggle selection. The
 * right title action packs the selected members into UserInfo objects and finishes with RESULT_OK.
 */
package com.elnovio.saas.chat.groupvideochose;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.ImRouterCons;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.pojoproxy.GroupUserEntityProxy;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.pano.group.UserInfo;
import com.elnovio.saas.databinding.ActivityGroupVideoChoseBinding;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

@Route(path = ImRouterCons.GroupVideoChoseActivity)
public class GroupVideoChoseActivity extends BaseActivity implements GroupVideoChoseContract.View {
    public static final String TAG = GroupVideoChoseActivity.class.getSimpleName();
    private ActivityGroupVideoChoseBinding binding;
    private String groupId;
    private GroupVideoChoseContract.Presenter presenter;
    private GroupVideoChoseAdapter adapter;
    /**
     * Backs the adapter; both the click handler and the confirm action read selection state from
     * these proxies.
     */
    private List<GroupUserEntityProxy> mData = new ArrayList<>();
    /**
     * Replaced by the intent extra in getIncomingData, and becomes null if the caller sent no
     * USERS extra.
     */
    private List<String> mChoseUsers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupVideoChoseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not stored from this expression; the field is set only through
        // setPresenter, which has to have been called back before initData uses it.
        new GroupVideoChosePresenter(this);
        // Must run before initViews and initData, since both use groupId.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void initViews() {
        binding.rvGroupVideoChose.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupVideoChoseAdapter(mData);
        adapter.setHasStableIds(true);
        // position indexes mData directly, so mData must hold the same items in the same order as
        // the rows. Members that are not selectable ignore taps, while a selectable one flips its
        // selection and redraws only that row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GroupUserEntityProxy entityProxy = mData.get(position);
            if (entityProxy.isSelectable()) {
                entityProxy.setSelected(!entityProxy.isSelected());
                this.adapter.notifyItemChanged(position);
            }

        });
        binding.rvGroupVideoChose.setAdapter(adapter);
        binding.groupHeadView.displayGroupHead(groupId);
    }

    private void initData() {
        presenter.reqGetGroupMembers(groupId);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("选择成员");
        titleModule.setActionRightText("确定");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
        titleModule.setRightEvent(v -> rightClick());
    }

    private void rightClick() {
        ArrayList<UserInfo> userInfos = new ArrayList<>();
        //过滤未选择成员
        for (GroupUserEntityProxy entityProxy:mData) {
            if (entityProxy.isSelected()){
                userInfos.add(new UserInfo(entityProxy.getUserId(),entityProxy.getUserName()));
            }
        }
        // With nothing selected the tap does nothing: no result is set and the screen stays open.
        if (userInfos.size() < 1) return;
        Intent intent = new Intent();
        // The caller reads the picks under the key USERS; for example, selecting two members
        // returns a list of two UserInfo, each built from a member's id and name.
        intent.putParcelableArrayListExtra("USERS",userInfos);
        setResult(RESULT_OK,intent);
        finish();

    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    private void getIncomingData() {
        groupId = getIntent().getStringExtra("GROUP_ID");
        mChoseUsers = getIntent().getStringArrayListExtra("USERS");
        Log.d(TAG, "getIncomingData: " + mChoseUsers);
    }

    @Override
    public void setPresenter(GroupVideoChoseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupMembers(List<IGroupUserEntity> members) {
        List<GroupUserEntityProxy> proxies = GroupUserEntityProxy.createProxyList(members);
        for (GroupUserEntityProxy groupUserEntityProxy : proxies) {
            // Members already in the incoming list cannot be toggled, so a user chosen earlier
            // cannot be picked again or unpicked here; the null check covers a launch without the
            // USERS extra.
            if (mChoseUsers != null && mChoseUsers.contains(groupUserEntityProxy.getUserId())) {
                groupUserEntityProxy.setSelectable(false);
            }
            // The current user is disabled the same way, so they cannot select themselves.
            if (groupUserEntityProxy.getUserId().equals(YueyunClient.getInstance().getSelfId())) {
                groupUserEntityProxy.setSelectable(false);
            }
        }
        // Updated in place rather than reassigned, because the adapter was constructed with this
        // list object and the click handler indexes into it.
        mData.clear();
        mData.addAll(proxies);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
