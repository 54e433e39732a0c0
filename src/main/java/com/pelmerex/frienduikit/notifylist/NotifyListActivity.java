/*
 * Shows the list of friend invitations with the NotifyHeader above it, and lets the user open a
 * requester's details, agree to a pending invite, or delete one by long press. The presenter fills
 * the list through handleNotifyList and later patches it through handleInviteChangeNotify. Both
 * edit mData, the list passed to the adapter, and then refresh the whole adapter. Any registered
 * presenter is recycled when the activity is destroyed.
 */
package com.pelmerex.frienduikit.notifylist;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityNotifyListBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = FriendRouterCons.NotifyListActivity)
public class NotifyListActivity extends BaseActivity implements NotifyListContract.View {

    private ActivityNotifyListBinding binding;
    private NotifyListContract.Presenter presenter;

    private List<IFriendInvite> mData = new ArrayList<>();

    private NotifyListAdapter adapter;

    public void onAddFriendClick() {
        FriendRouterCons.startAddFriendActivity();
    }

    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotifyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not kept here, and the presenter field is assigned only in
        // setPresenter, so the presenter has to call it before initData uses presenter.
        new NotifyListPresenter(this);
        // Views come first because initData asks for the list and handleNotifyList needs adapter
        // already built.
        initViews();
        initData();
    }

    private void initData() {
        presenter.reqNotifyList();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.tvAddFriend) {
            onAddFriendClick();
        } else if (view == binding.ivBack) {
            onBackClick();
        }
    }

    private void initViews() {
        setOnClickListener(binding.tvAddFriend, binding.ivBack);

        binding.rvNotifyList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mData itself, so the list shows whatever mData holds after each
        // notifyDataSetChanged.
        adapter = new NotifyListAdapter(mData);

        NotifyHeader notifyHeader = new NotifyHeader(this);
        // Registering as an observer is what delivers ON_CREATE to the header, which is when its
        // click listeners get attached.
        getLifecycle().addObserver(notifyHeader);
        notifyHeader.setOnNotifyHeaderClickListener(new NotifyHeader.OnNotifyHeaderClickListener() {
            @Override
            public void onSearchClick() {
                FriendRouterCons.startSearchFriendActivity();
            }

            @Override
            public void onPhoneBookClick() {
                ToastUtils.showMessage("添加手机联系人");
            }
        });
        adapter.addHeaderView(notifyHeader.getView());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IFriendInvite invite = mData.get(position);
                if (invite == null) {
                    return;
                }
                if (view.getId() == R.id.ll_content) {
                    FriendRouterCons.startFriendDetailActivity(invite.getUserId());
                } else if (view.getId() == R.id.tv_status) {
                    // only a pending invite can still be agreed to
                    if (invite.getAgreeStatus() == 0) {
                        FriendRouterCons.startFriendAgreeActivity(invite.getUserId());
                    }
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                IFriendInvite iFriendInvite = mData.get(position);
                if (iFriendInvite == null) {
                    return true;
                }
                // Confirming deletes the invite through the friend service by user id and does not
                // edit mData here; cancelling only calls dismissProgress.
                showAlertTip("删除该好友申请?", new DialogListener() {
                    @Override
                    public void onDialogClick(android.view.View dialogView) {
                        YueyunClient.getInstance().getFriendService().deleteInvite(iFriendInvite.getUserId());
                    }
                }, new DialogListener() {
                    @Override
                    public void onDialogClick(android.view.View dialogView) {
                        dismissProgress();
                    }
                }, true);
                // Returning true consumes the long press, including when the entry is null.
                return true;
            }
        });
        binding.rvNotifyList.setAdapter(adapter);
    }

    @Override
    public void handleNotifyList(List<IFriendInvite> notifyList) {
        // Replaces the whole list; a null result leaves it empty.
        this.mData.clear();
        if (notifyList != null) {
            this.mData.addAll(notifyList);
        }
        // Full refresh, since any number of rows may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleReplyInvite() {
        ToastUtils.showMessage("同意成功.");
    }

    @Override
    public void handleInviteChangeNotify(FriendInviteChangeBean friendInviteChangeBean) {
        // Applies up to three changes in order: an added invite goes to the top, a deleted one is
        // removed, then an updated one replaces its match in place. Removal and update find their
        // target with the list's equals-based lookup, so an invite not already in the list is
        // skipped by both.
        IFriendInvite addInvite = friendInviteChangeBean.getAddInvite();
        IFriendInvite updateInvite = friendInviteChangeBean.getUpdateInvite();
        IFriendInvite deleteInvite = friendInviteChangeBean.getDeleteInvite();
        if (addInvite != null) {
            mData.add(0, addInvite);
        }
        if (deleteInvite != null) {
            mData.remove(deleteInvite);
        }
        if (updateInvite != null) {
            int index = mData.indexOf(updateInvite);
            if (index != -1) {
                mData.set(index, updateInvite);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    /**
     * Called when a request ends; it only hides the progress indicator.
     */
    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(NotifyListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and cleared before super.onDestroy; the null check covers a
        // presenter that never registered.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
