/*
 * Screen listing the user's contact labels with their member counts. The presenter field is filled
 * only through setPresenter. onResume asks the presenter for the label list on every return to the
 * screen, and handleContactTagList copies the result into mData, the same list the adapter shows.
 * Tapping a row opens that label's detail by its tag id, and the create button opens the new-label
 * screen. onDestroy recycles the presenter and clears the reference.
 */
package com.pelmerex.frienduikit.contactlabelmanager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.pelmerex.frienduikit.databinding.ActivityContactTagBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录标签：列出我的标签，点一个进入标签详情，"新建标签"进入新建页；回到本页时重新读取。
 */
@Route(path = FriendRouterCons.ContactLabelManagerActivity, group = FriendRouterCons.GROUP_FRIEND)
public class ContactLabelManagerActivity extends BaseActivity implements ContactLabelManagerContract.View {

    public static final String TAG = ContactLabelManagerActivity.class.getSimpleName();

    private ActivityContactTagBinding binding;
    private ContactLabelManagerContract.Presenter presenter;
    /**
     * The adapter is built on this same instance, so handleContactTagList refills it in place and
     * then only needs notifyDataSetChanged; replacing the list object would detach it from the
     * adapter.
     */
    private final List<IContactLabel> mData = new ArrayList<>();
    private ContactLabelManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The new instance is not stored here; presenter is assigned only in setPresenter, and
        // that must have happened before onResume calls reqContactTagList.
        new ContactLabelManagerPresenter(this);
        setOnClickListener(binding.ivBack, binding.tvCreateNewTag);
        binding.rvContactLabel.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactLabelManagerAdapter(mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly; this adapter has no header, so rows and
                // list entries line up.
                FriendRouterCons.startContactLabelDetailActivity(mData.get(position).getTagId());
            }
        });
        binding.rvContactLabel.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested in onResume rather than onCreate, so labels created or edited on other screens
        // show on return.
        presenter.reqContactTagList();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            finish();
        } else if (v == binding.tvCreateNewTag) {
            FriendRouterCons.startCreateContactLabelActivity();
        }
    }

    @Override
    public void handleContactTagList(List<IContactLabel> tagList) {
        // A null list from the presenter leaves the screen empty instead of keeping stale labels.
        mData.clear();
        if (tagList != null) {
            mData.addAll(tagList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        // Only dismisses the progress indicator; the list itself changes only in
        // handleContactTagList.
        dismissProgress();
    }

    @Override
    public void setPresenter(ContactLabelManagerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The null check lets onDestroy run even if setPresenter never did.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
