/*
 * Searches friends and enterprise persons by name as the user types. initView builds the presenter
 * and list, then requests the friend list. handleFriendList stores the friends and chains
 * reqEntPersons, whose result handleEntPersons appends, so mData ends up as friends followed by
 * persons. Each text change rebuilds mSearchData, the list shown by the adapter, from mData.
 */
package com.elnovio.saas.saasui.addressbook;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityAddrSearchFriendBinding;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;

public class AddrSearchFriendActivity extends BaseBindingActivity<ActivityAddrSearchFriendBinding> implements AddrSearchFriendContract.View {
    private List<IUserBasicBean> mData = new ArrayList<>();
    private List<IUserBasicBean> mSearchData = new ArrayList<>();
    private AddrSearchFriendContract.Presenter mPresenter;
    private AddrSearchFriendAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        new AddrSearchFriendPresenter(this);
        initViews();
        initData();
    }

    private void initData() {
        mPresenter.reqFriendList();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.tvCancelSearch) {
            finish();
        }
    }

    private void initViews() {
        setOnClickListener(binding.tvCancelSearch);
        binding.rvFriendList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddrSearchFriendAdapter(mSearchData);
        binding.rvFriendList.setAdapter(adapter);
        // The empty layout starts disabled so a blank search box shows no "no result" page before
        // anything is typed.
        adapter.setEmptyView(R.layout.empty_addr_friend_search, binding.rvFriendList);
        adapter.isUseEmpty(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the filtered list, not mData.
                IUserBasicBean bean = mSearchData.get(position);
                FriendRouterCons.startFriendDetailActivity(bean.getUserId());
            }
        });
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                onEditTextChanged(s.toString());
            }
        });
    }

    private void onEditTextChanged(String text) {
        // Rebuilds from scratch on each change; a non-empty query enables the empty layout so zero
        // matches show it, while clearing the box leaves an empty list with no empty page.
        mSearchData.clear();
        if(!TextUtils.isEmpty(text)) {
            adapter.isUseEmpty(true);
            handleSearchData(text);
        } else {
            adapter.isUseEmpty(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void handleSearchData(String text) {
        for (IUserBasicBean bean : mData) {
            String userName = bean.getUserName();
            // Plain case-sensitive substring match on user name: query "ab" matches "cab" but not
            // "Abc"; entries with empty names never match.
            if(!TextUtils.isEmpty(userName) && userName.contains(text)) {
                mSearchData.add(bean);
            }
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
    public void setPresenter(AddrSearchFriendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void handleFriendList(List<IUserBasicBean> friendList) {
        mData.clear();
        if (friendList != null) {
            mData.addAll(friendList);
        }
        // Enterprise persons are requested only after friends arrive, so they are appended after
        // the friends.
        mPresenter.reqEntPersons();
    }

    @Override
    public void handleEntPersons(List<IUserBasicBean> personList) {
        // Appends without clearing; mData was cleared in handleFriendList just before this
        // request.
        if (personList != null) {
            mData.addAll(personList);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.recycle();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
