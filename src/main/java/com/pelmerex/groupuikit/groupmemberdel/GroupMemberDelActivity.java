/*
 * Shows a group's members, minus the current user, as a pinyin-sorted checklist and kicks the
 * chosen ones. onCreate builds the view, creates the presenter, reads the group id from the intent
 * and asks the presenter for members. handleGroupMembers then refills mData, sorts it and
 * refreshes the adapter. Row taps toggle a member's selected flag and update the delete button,
 * and the letter sidebar scrolls to the first member whose pinyin starts with that letter. The
 * delete button sends every selected user id to the presenter; a successful kick closes the screen
 * and errors become toasts.
 */
package com.pelmerex.groupuikit.groupmemberdel;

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
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.groupuikit.databinding.ActivityGroupMemberDelBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 删除群组成员界面
 */
@Route(path = GroupRouterCons.GroupMemberDelActivity)
public class GroupMemberDelActivity extends BaseActivity implements GroupMemberDelContract.View {

    public static final String TAG = GroupMemberDelActivity.class.getSimpleName();
    /**
     * Letters fed to the sidebar; the index listener skips '#', so tapping it scrolls nowhere.
     */
    private static final String[] DEFAULT_INDEX_ITEMS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#" };

    private ActivityGroupMemberDelBinding binding;
    /**
     * Members shown in the list, kept in pinyin order and without the current user once loaded;
     * the adapter is built on this list and each element carries its own selected flag.
     */
    private List<IUserBasicBeanProxy> mData = new ArrayList<>();
    /**
     * Assigned only through setPresenter and cleared in onDestroy.
     */
    private GroupMemberDelContract.Presenter presenter;
    private String groupId;

    private GroupMemberDelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGroupMemberDelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not kept here; the presenter field is set only by setPresenter, so that
        // call must have happened by the time initData runs.
        new GroupMemberDelPresenter(this);

        getIncomingData();
        // initViews must run before initData, because handleGroupMembers calls
        // notifyDataSetChanged on the adapter that initViews creates.
        initViews();
        initData();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.ivGroupMemDelBack) {
            onBackClick();
        }else if(view==binding.tvDelete){
            onDeleteClick();
        }
    }

    public void onBackClick() {
        finish();
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        // Null when the extra is absent; the value is passed on as is to the member and kick
        // requests.
        groupId = intent.getStringExtra("GROUP_ID");
    }

    private void initData() {
        presenter.reqGetGroupMembers(groupId);
    }

    private void initViews() {
        setOnClickListener(binding.ivGroupMemDelBack,binding.tvDelete);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        binding.rvGroupMemberDel.setLayoutManager(layout);
        adapter = new GroupMemberDelAdapter(mData);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // i is used directly as an index into mData.
                IUserBasicBeanProxy userBasicBeanProxy = mData.get(i);
                Log.d(TAG, "onItemClick: "+userBasicBeanProxy);
                if(userBasicBeanProxy==null){
                    return;
                }
                // The current user's row never toggles, so the user cannot select and kick
                // themselves from here.
                if(userBasicBeanProxy.getUserId().equals(YueyunClient.getInstance().getSelfId())){
                    return;
                }
                userBasicBeanProxy.setSelected(!userBasicBeanProxy.isSelected());
                // After the flag flips, the whole list is rebound and the delete button's count is
                // recomputed from every selected flag.
                adapter.notifyDataSetChanged();
                handleConfirmButton();
            }
        });
        binding.rvGroupMemberDel.setAdapter(adapter);

        binding.sideBar.setIndexItems(DEFAULT_INDEX_ITEMS);
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String player) {
                // '#' has no matching row, so it is skipped.
                if(!"#".equals(player)){
                    int position = getPositionByIndex(player);
                    if (position != -1) {
                        // Header rows come before the data, so the data index is shifted by the
                        // header count; offset 0 puts the row at the top.
                        layout.scrollToPositionWithOffset(position+adapter.getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    /**
     * Linear scan that returns the first member whose pinyin's first character matches the letter,
     * ignoring case, or -1. Because mData is sorted by pinyin, the first hit is the top of that
     * letter's group: with pinyin li, liu, wang, index L gives 0 and W gives 2.
     */
    private int getPositionByIndex(String index){
        for (int i = 0; i < mData.size(); i++) {
            if(mData.get(i).getPinyin().substring(0,1).equalsIgnoreCase(index)){
                return i;
            }
        }
        return -1;
    }

    public void onDeleteClick() {
        List<String> chosedMembers = getChosedMembers();
        // With nothing selected, no request is sent.
        if (chosedMembers.isEmpty()) {
            return;
        }
        Log.d(TAG, "onConfirmClick: ");
        presenter.reqKickGroupMembers(groupId,chosedMembers);
    }

    /**
     * The label and enabled state follow the selection count: three selected gives 删除(3) and an
     * enabled button, none gives plain 删除 and a disabled one.
     */
    private void handleConfirmButton() {
        List<String> chosedMembers = getChosedMembers();
        if (chosedMembers.isEmpty()) {
            binding.tvDelete.setText("删除");
            binding.tvDelete.setEnabled(false);
        } else {
            binding.tvDelete.setText("删除(" + chosedMembers.size() + ")");
            binding.tvDelete.setEnabled(true);
        }
    }

    /**
     * Collects the user ids of selected members in list order; the result is empty when nothing is
     * selected.
     */
    private List<String> getChosedMembers() {
        List<String> res = new ArrayList<>();
        for (IUserBasicBeanProxy member : mData) {
            if (member.isSelected()) {
                res.add(member.getUserId());
            }
        }
        return res;
    }

    @Override
    public void handleGroupMembers(List<IGroupUserEntity> members) {
        Log.d(TAG, "handleGroupMembers: " + members);
        // Clearing first makes each load replace the list instead of appending to it.
        mData.clear();
        List<IUserBasicBeanProxy> userProxylist = IUserBasicBeanProxy.createProxyList(members);
        // A null proxy list leaves mData empty.
        if (userProxylist != null) {
            for (IUserBasicBeanProxy user : userProxylist) {
                if (!user.getUserId().equals(YueyunClient.getInstance().getSelfId())) {//过滤调自己
                    mData.add(user);
                }
            }
        }

        // Sorting before notifying keeps the rows in the order that getPositionByIndex relies on.
        sortData();

        adapter.notifyDataSetChanged();
    }

    private void sortData(){
        Collections.sort(mData, new Comparator<IUserBasicBeanProxy>() {
            @Override
            public int compare(IUserBasicBeanProxy user1, IUserBasicBeanProxy user2) {
                // Natural String order on pinyin is case-sensitive, so entries starting with an
                // uppercase letter sort before lowercase ones.
                return user1.getPinyin().compareTo(user2.getPinyin());
            }
        });
    }

    @Override
    public void handleKickMember() {
        ToastUtils.showMessage("成员删除成功.");
        // Closes the screen once the presenter reports a successful kick.
        finish();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Only hides the progress indicator.
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupMemberDelContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears down, then drops the reference so the
        // release is not repeated.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
