/*
 * Shows the members of the group named by the "GROUP_ID" extra, minus the current user, and
 * returns the ids of the members the user ticks. onCreate builds the presenter, reads the extra,
 * wires the list, side bar and buttons, then asks for the group info and members. The presenter's
 * callbacks fill mData in place, and mData is also the adapter's list. Row taps toggle selection
 * and refresh the confirm button. Confirm puts the chosen ids into the result intent and finishes.
 */
package com.pelmerex.groupuikit.groupmnglist.groupmngadd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.pojoproxy.GroupUserEntityProxy;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.groupuikit.databinding.ActivityGroupMngAddBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Route(path = GroupRouterCons.GroupMngAddActivity)
public class GroupMngAddActivity extends BaseActivity implements GroupMngAddContract.View {
    public static final String TAG = GroupMngAddActivity.class.getSimpleName();
    private ActivityGroupMngAddBinding binding;

    private String groupId;
    /**
     * This is the same list object handed to the adapter, so it is changed in place and never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<GroupUserEntityProxy> mData = new ArrayList<>();
    private GroupMngAddAdapter adapter;

    private GroupMngAddContract.Presenter presenter;

    private IGroupEntity groupEntity;

    /**
     * Letters for the side bar; the listener ignores "#".
     */
    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    @SingleClick
    @Override
    public void onClick(View v) {
        // Matches by reference against the two views registered in initViews.
        if (v == binding.tvConfirm) {
            onConfirmClick();
        } else if (v == binding.ivGroupMngAddBack) {
            onBackClick();
        }
    }

    /**
     * Does nothing when nothing is chosen. Otherwise it returns RESULT_OK with an
     * ArrayList<String> of user ids under "GROUP_ADD_MNG".
     */
    public void onConfirmClick() {
        ArrayList<String> idList = getChosedMembers();
        if (idList.isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("GROUP_ADD_MNG", idList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupMngAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The reference is not kept here. initData calls presenter directly, so setPresenter must
        // have run by then.
        new GroupMngAddPresenter(this);

        // groupId must be read before initData sends it. initViews must run before initData so the
        // adapter exists when handleGroupMemberList calls notifyDataSetChanged.
        getIncomingData();
        initViews();
        initData();
    }

    /**
     * Enabled exactly when at least one member is selected.
     */
    private void handleConfirmButton() {
        ArrayList<String> members = getChosedMembers();
        if (members.isEmpty()) {
            binding.tvConfirm.setEnabled(false);
        } else {
            binding.tvConfirm.setEnabled(true);
        }
    }

    /**
     * Ids come out in mData's sorted order. For example, with [A selected, B not, C selected] the
     * result is [idA, idC].
     */
    private ArrayList<String> getChosedMembers() {
        ArrayList<String> idList = new ArrayList<>();
        for (GroupUserEntityProxy proxy : mData) {
            if (proxy.isSelected()) {
                idList.add(proxy.getUserId());
            }
        }
        return idList;
    }

    private void initData() {
        presenter.reqGetGroupInfo(groupId);
        presenter.reqGetGroupMembers(groupId);
    }

    private void initViews() {
        setOnClickListener(binding.ivGroupMngAddBack, binding.tvConfirm);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        binding.rvGroupMemberList.setLayoutManager(layout);
        adapter = new GroupMngAddAdapter(mData);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupUserEntityProxy proxy = mData.get(position);
                // Rows marked unselectable in handleGroupMemberList ignore taps.
                if (!proxy.isSelectable()) {
                    return;
                }
                proxy.setSelected(!proxy.isSelected());
                // A full refresh redraws the tick icon. The button state is then recomputed from
                // the new selection.
                GroupMngAddActivity.this.adapter.notifyDataSetChanged();

                handleConfirmButton();
            }
        });
        binding.rvGroupMemberList.setAdapter(adapter);

        binding.sideBar.setIndexItems(DEFAULT_INDEX_ITEMS);
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                if (!"#".equals(index)) { // 点击字母“#”，不做处理
                    int position = getPositionByIndex(index);
                    if (position != -1) {
                        // Adds the header count because adapter positions include headers. The
                        // offset 0 brings the first matching member to the top.
                        layout.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    /**
     * Linear scan that returns the first member whose pinyin starts with the letter, ignoring
     * case, or -1 if none. Because mData is sorted, the first hit starts that letter's block. For
     * example, "C" matches "chen" before "cui".
     */
    private int getPositionByIndex(String index) {
        for (int i = 0; i < mData.size(); i++) {
            IGroupUserEntity member = mData.get(i);
            String prefix = member.getPinyin().substring(0, 1);
            if (prefix.equalsIgnoreCase(index)) {
                return i;
            }
        }
        return -1;
    }


    private void getIncomingData() {
        // Null when the extra is absent; it is passed on unchanged.
        groupId = getIntent().getStringExtra("GROUP_ID");
    }

    @Override
    public void handleGroupMemberList(List<IGroupUserEntity> memberList) {
        // Clearing first means a repeated callback replaces the list instead of appending. A null
        // list leaves it empty.
        mData.clear();
        if (memberList != null) {
            for (IGroupUserEntity memberUser : memberList) {
                // The current user is compared by id and left out.
                if (memberUser.getUserId().equals(YueyunClient.getInstance().getSelfId())) {
                    continue;
                }

                GroupUserEntityProxy proxy = GroupUserEntityProxy.createProxy(memberUser);
                // members with group role 9 cannot be chosen
                if (memberUser.getGroupRole() == 9) {
                    proxy.setSelectable(false);
                } else {
                    proxy.setSelectable(true);
                }
                mData.add(proxy);
            }
        }

        // Sorting happens before the refresh so both the display and getPositionByIndex see pinyin
        // order.
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupInfo) {
        groupEntity = groupInfo;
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
    public void setPresenter(GroupMngAddContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * String.compareTo is case-sensitive. An uppercase "Zhang" sorts before a lowercase "li"
     * because uppercase code units are smaller.
     */
    private void sortData() {
        Collections.sort(mData, new Comparator<GroupUserEntityProxy>() {
            @Override
            public int compare(GroupUserEntityProxy o1, GroupUserEntityProxy o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and cleared before the base teardown. The null check makes a
        // second call harmless.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
