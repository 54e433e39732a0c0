/*
 * Screen for adding friends to one contact label. Loading is chained: onCreate requests the
 * label's current members, and handleTagUserList records their ids and only then requests the
 * friend list. handleFriendList then wraps each friend, locks existing members as selected and
 * unselectable, sorts by pinyin and refreshes. Taps toggle only unlocked rows, and updateConfirm
 * keeps the confirm button's count and enabled state in step with the new selections. Confirming
 * returns only the newly chosen ids.
 */
package com.pelmerex.frienduikit.contactlabeluseradd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;
import com.pelmerex.frienduikit.databinding.ActivityTagUserAddBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 添加标签成员：列出好友，已在标签里的不能再选；确定后以 ADD_MEMBERS 返回所选用户
 * (结果码 123，ContactLabelDetailActivity 读取)。TAG_ID 为标签。
 */
@Route(path = FriendRouterCons.ContactLabelUserAddActivity, group = FriendRouterCons.GROUP_FRIEND)
public class ContactLabelUserAddActivity extends BaseActivity implements ContactLabelUserAddContract.View {

    public static final String TAG = ContactLabelUserAddActivity.class.getSimpleName();

    private ActivityTagUserAddBinding binding;
    private ContactLabelUserAddContract.Presenter presenter;
    private String tagId;
    private final List<IUserBasicBeanProxy> mData = new ArrayList<>();
    /**
     * Ids of users already in the label. handleTagUserList fills it before the friend list is
     * requested, so handleFriendList can check friends against it.
     */
    private final List<String> members = new ArrayList<>();
    private ContactLabelUserAddAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTagUserAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new ContactLabelUserAddPresenter(this);
        tagId = getIntent().getStringExtra("TAG_ID");
        initViews();
        // initViews runs first because the response handlers use adapter and binding.
        presenter.reqContactLabelUserList(tagId);
    }

    private void initViews() {
        setOnClickListener(binding.ivTagAddUserBack, binding.tvConfirm);
        binding.rvTagUserAdd.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactLabelUserAddAdapter(mData);
        // Child clicks come from ll_container, which the adapter registers in convert; toggling
        // changes the proxy inside mData, so the redraw shows the new state.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IUserBasicBeanProxy user = mData.get(position);
                // Locked rows, the existing members, ignore taps and stay selected.
                if (user.isSelectable()) {
                    user.setSelected(!user.isSelected());
                    adapter.notifyDataSetChanged();
                    updateConfirm();
                }
            }
        });
        binding.rvTagUserAdd.setAdapter(adapter);
        // Starts disabled with plain text, since mData is still empty.
        updateConfirm();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.ivTagAddUserBack) {
            finish();
        } else if (v == binding.tvConfirm) {
            onConfirmClick();
        }
    }

    /**
     * Counts a row only if it is both selectable and selected, which leaves out existing members:
     * they are selected but locked.
     */
    private List<String> getChosedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (IUserBasicBeanProxy user : mData) {
            if (user.isSelectable() && user.isSelected()) {
                ids.add(user.getUserId());
            }
        }
        return ids;
    }

    private void updateConfirm() {
        int size = getChosedIds().size();
        // With two new friends ticked the button reads "确定(2)" and is enabled; with none it reads
        // "确定" and is disabled, so a click cannot confirm an empty choice.
        binding.tvConfirm.setEnabled(size > 0);
        binding.tvConfirm.setText(size > 0 ? "确定(" + size + ")" : "确定");
    }

    public void onConfirmClick() {
        Intent intent = new Intent();
        // The cast holds because getChosedIds returns the ArrayList it builds.
        intent.putStringArrayListExtra("ADD_MEMBERS", (ArrayList<String>) getChosedIds());
        // Result code 123 carries the ids under ADD_MEMBERS; the back button finishes without
        // setting a result.
        setResult(123, intent);
        finish();
    }

    @Override
    public void handleTagUserList(List<IContactLabelUser> tagUserList) {
        members.clear();
        if (tagUserList != null) {
            for (IContactLabelUser user : tagUserList) {
                members.add(user.getUserId());
            }
        }
        // The friend list is requested only after members is filled, so the locking in
        // handleFriendList sees every member.
        presenter.reqFriendList();
    }

    @Override
    public void handleFriendList(List<IUserBasicBean> friendList) {
        mData.clear();
        if (friendList != null) {
            for (IUserBasicBeanProxy user : IUserBasicBeanProxy.createProxyList(friendList)) {
                // A member who is a friend gets a row that is ticked and locked; a member who is
                // not a friend has no row.
                if (members.contains(user.getUserId())) {
                    user.setSelected(true);
                    user.setSelectable(false);
                }
                mData.add(user);
            }
        }
        // A null pinyin sorts as "", ahead of any non-empty one: pinyins "wang", null, "li" end up
        // as null, "li", "wang". The adapter's letter headers rely on this order.
        Collections.sort(mData, new Comparator<IUserBasicBean>() {
            @Override
            public int compare(IUserBasicBean lhs, IUserBasicBean rhs) {
                String lp = lhs.getPinyin(), rp = rhs.getPinyin();
                return (lp == null ? "" : lp).compareTo(rp == null ? "" : rp);
            }
        });
        adapter.notifyDataSetChanged();
        updateConfirm();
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
    public void setPresenter(ContactLabelUserAddContract.Presenter presenter) {
        this.presenter = presenter;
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
