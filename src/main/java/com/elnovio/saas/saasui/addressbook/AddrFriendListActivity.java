/*
 * Shows the user's customer list sorted by pinyin, with an alphabet side bar for jumping and a
 * search entry that opens AddrSearchFriendActivity. initView builds the presenter, title and list,
 * then asks the presenter for the friend list, which answers through handleFriendList,
 * notifyFriendChange and notifyUserChange. mData is the list given to the adapter, so each update
 * mutates it in place and then notifies the adapter. onDestroy recycles the presenter.
 */
package com.elnovio.saas.saasui.addressbook;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityAddrFriendListBinding;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddrFriendListActivity extends BaseBindingActivity<ActivityAddrFriendListBinding> implements AddrFriendListContract.View {
    private AddrFriendListContract.Presenter mPresenter;
    private List<IUserBasicBean> mData = new ArrayList<>();

    private AddrFriendListAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        // The instance is not kept here; mPresenter is set only through setPresenter, which must
        // have run before initData uses it.
        new AddrFriendListPresenter(this);
        initTitle();
        initViews();
        initData();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("我的客户");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
    }

    private void initData() {
        mPresenter.reqFriendList();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.llFriendSearch) {
            startActivity(new Intent(AddrFriendListActivity.this, AddrSearchFriendActivity.class));
        }
    }

    private void initViews() {
        setOnClickListener(binding.llFriendSearch);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvFriendList.setLayoutManager(layoutManager);
        adapter = new AddrFriendListAdapter(mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes mData directly; a null entry is ignored.
                IUserBasicBean bean = mData.get(position);
                if (bean == null) {
                    return;
                }
                onFriendItemClick(bean);
            }
        });
        binding.rvFriendList.setAdapter(adapter);
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // The arrow entry jumps to the very top and the hash entry is ignored; any other
                // letter jumps to the first matching friend, shifted by the header count because
                // layout positions include header rows.
                if ("↑".equals(index)) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } else if (!"#".equals(index)) {
                    int position = getPositionByIndex(index);
                    if (position != -1) {
                        layoutManager.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    /**
     * Returns the index of the first friend whose pinyin starts with the letter, compared
     * case-insensitively, or -1 if none; empty pinyins are skipped. With pinyins ["chen", "li",
     * "liu"] and index "L", the result is 1.
     */
    private int getPositionByIndex(String index) {
        for (int i = 0; i < mData.size(); i++) {
            String pinyin = mData.get(i).getPinyin();
            if (!TextUtils.isEmpty(pinyin) && pinyin.substring(0, 1).equalsIgnoreCase(index)) {
                return i;
            }
        }
        return -1;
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
    public void setPresenter(AddrFriendListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    protected void onFriendItemClick(IUserBasicBean bean) {
        FriendRouterCons.startFriendDetailActivity(bean.getUserId());
    }

    @Override
    public void handleFriendList(List<IUserBasicBean> friendList) {
        Log.d(TAG, "handleFriendList: " + friendList);
        // Replaces the whole list, treating null as empty, and sorts before notifying so the side
        // bar and section labels see pinyin order.
        mData.clear();
        if (friendList != null) {
            mData.addAll(friendList);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    private void sortData() {
        // Orders by case-sensitive String.compareTo on pinyin; entries with null pinyin sort after
        // all others, and two nulls compare equal.
        Collections.sort(mData, new Comparator<IUserBasicBean>() {
            @Override
            public int compare(IUserBasicBean o1, IUserBasicBean o2) {
                String p1 = o1.getPinyin();
                String p2 = o2.getPinyin();
                if (p1 == null || p2 == null) {
                    return p1 == null ? (p2 == null ? 0 : 1) : -1;
                }
                return p1.compareTo(p2);
            }
        });
    }

    @Override
    public void notifyUserChange(UserChangedBean changedBean) {
        Log.d(TAG, "notifyUserChange: " + changedBean);
        // Only redraws the rows; the changed user bean is not merged into mData.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFriendChange(FriendChangedBean friendChangedBean) {
        Log.d(TAG, "notifyFriendChange: ");
        IUserBasicBean add = friendChangedBean.getAddFriend();
        IUserBasicBean delete = friendChangedBean.getDeletedFriend();
        Log.d(TAG, "notifyFriendChange: " + add + ",---" + delete);
        int deletePos = -1;
        if (delete != null) {
            // indexOf finds the removed friend by equals, so it must match a bean already in the
            // list; a miss leaves the list untouched.
            deletePos = mData.indexOf(delete);
            if (deletePos != -1) {
                adapter.remove(deletePos + adapter.getHeaderLayoutCount());
            }
        }

        if (add != null) {
            // An added friend is appended and the whole list re-sorted, so it lands in pinyin
            // order.
            mData.add(add);
            sortData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Nulling the field after recycling means a second pass through here skips recycle.
        if (mPresenter != null) {
            mPresenter.recycle();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
