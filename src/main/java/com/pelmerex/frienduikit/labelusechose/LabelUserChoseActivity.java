/*
 * Lets the user pick friends from one contact label's members and returns their user IDs to the
 * caller. The caller passes the label id and the IDs already chosen. Loading starts by asking the
 * presenter for the label's name and the friend list, and only once friends arrive are the label's
 * members requested, so they can be filtered to friends. Members already chosen are shown but
 * locked. Taps toggle selection and keep the confirm button's count current, and confirm sends
 * back the selected IDs under the same "USERS" key.
 */
package com.pelmerex.frienduikit.labelusechose;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.pojoproxy.IContactLabelUserProxy;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;
import com.pelmerex.frienduikit.databinding.ActivityContactTagUserChoseBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = FriendRouterCons.LabelUserChoseActivity)
public class LabelUserChoseActivity extends BaseActivity implements LabelUserChoseContract.View {

    private ActivityContactTagUserChoseBinding binding;
    private LabelUserChoseContract.Presenter presenter;
    /**
     * IDs passed in by the caller under "USERS"; may be null when the extra is absent.
     */
    private List<String> chosedUsers;
    private String tagId;
    /**
     * Same list object the adapter displays, so clearing or filling it and then notifying the
     * adapter redraws the rows.
     */
    private List<IContactLabelUserProxy> mData = new ArrayList<>();
    private List<IUserBasicBean> mFriendList = new ArrayList<>();
    private LabelUserChoseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityContactTagUserChoseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The result is discarded; the presenter field is assigned only through setPresenter,
        // which initData needs to have happened before it runs.
        new LabelUserChosePresenter(this);

        // Order matters: tagId must be read and the adapter built before initData, because the
        // requests use tagId and their callbacks notify the adapter.
        getIncomingData();
        initViews();
        initData();
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            onBackClick();
        } else if (v == binding.tvConfirm) {
            onConfirmClick();
        }
    }

    private void onBackClick() {
        finish();
    }

    private void initViews() {
        setOnClickListener(binding.ivBack, binding.tvConfirm);

        binding.rvLabelUser.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LabelUserChoseAdapter(mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IContactLabelUserProxy contactLabelUser = mData.get(position);
                if (contactLabelUser == null) {
                    return;
                }
                // Locked rows, meaning members the caller had already chosen, ignore taps.
                if (contactLabelUser.isSelectable()) {
                    contactLabelUser.setSelected(!contactLabelUser.isSelected());
                    adapter.notifyDataSetChanged();
                    handleConfirmBtn();
                }
            }
        });
        binding.rvLabelUser.setAdapter(adapter);
    }

    /**
     * Recounts selected rows on each toggle. With none the button is disabled and shows the plain
     * label; with two it is enabled and shows the label followed by "(2)".
     */
    private void handleConfirmBtn() {

        List<IContactLabelUserProxy> chosedUsers = new ArrayList<>();
        for (IContactLabelUserProxy labelUser : mData) {
            if (labelUser.isSelected()) {
                chosedUsers.add(labelUser);
            }
        }
        if (chosedUsers.isEmpty()) {
            binding.tvConfirm.setEnabled(false);
            binding.tvConfirm.setText("确定");
        } else {
            binding.tvConfirm.setEnabled(true);
            binding.tvConfirm.setText("确定(" + chosedUsers.size() + ")");
        }
    }

    private void initData() {
        presenter.reqContactLabel(tagId);
        presenter.reqFriendList();
    }

    public void onConfirmClick() {
        // Collects the user IDs of every row flagged selected, in list order; if none are flagged,
        // an empty list is still returned with RESULT_OK.
        List<String> chosedUsers = new ArrayList<>();
        for (IContactLabelUserProxy labelUser : mData) {
            if (labelUser.isSelected()) {
                chosedUsers.add(labelUser.getUserId());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("USERS", (ArrayList) chosedUsers);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getIncomingData() {
        chosedUsers = getIntent().getStringArrayListExtra("USERS");
        tagId = getIntent().getStringExtra("TAG_ID");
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
    public void setPresenter(LabelUserChoseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleContactLabel(IContactLabel contactLabel) {
        binding.tvTitle.setText(contactLabel.getTagName());
    }

    @Override
    public void handleContactLabelUserList(List<IContactLabelUser> contactLabelUserList) {
        Log.d(TAG, "handleContactLabelUserList: " + contactLabelUserList);
        // Cleared first so a repeated response replaces the rows rather than appending to them.
        mData.clear();
        List<IContactLabelUserProxy> userProxyList = IContactLabelUserProxy.createProxyList(contactLabelUserList);
        if (userProxyList != null) {
            for (IContactLabelUserProxy userProxy : userProxyList) {
                // The contains check on mFriendList below matches by IUserBasicBean equality, so a
                // member counts as a friend only if its bean equals one from the friend list.
                IUserBasicBean userBasicBean = userProxy.getUserBasicBean();
                // only friends are listed; users already chosen stay visible but can't be toggled
                if (mFriendList == null || mFriendList.contains(userBasicBean)) {
                    if (chosedUsers != null && chosedUsers.contains(userBasicBean.getUserId())) {
                        userProxy.setSelectable(false);
                    }
                    mData.add(userProxy);
                }
            }
        }

        // Notifies even when the proxy list is null, leaving the list empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleFriendList(List<IUserBasicBean> friendList) {
        mFriendList.clear();
        if (friendList != null) {
            mFriendList.addAll(friendList);
        }
        // Chained here so the filter in handleContactLabelUserList sees a loaded friend list; if
        // the friend request fails, the member list is not requested.
        presenter.reqContactLabelUserList(tagId);

    }
}
