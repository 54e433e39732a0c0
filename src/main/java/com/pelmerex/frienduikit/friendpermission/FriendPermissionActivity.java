/*
 * Screen that shows and changes which of two permission levels a friend has, for the user named by
 * the "USER_ID" intent extra. onCreate builds the view binding, creates the presenter, reads the
 * user id, wires the clicks and asks for the current level. Tapping an option sends an update.
 * When the update succeeds the screen asks for the level again, and handleFriendPermission then
 * checks one of the two rows. The presenter is released in onDestroy.
 */
package com.pelmerex.frienduikit.friendpermission;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityFriendPermissionBinding;

@Route(path = FriendRouterCons.FriendPermissionActivity)
public class FriendPermissionActivity extends BaseActivity implements FriendPermissionContract.View {

    public static final String TAG = FriendPermissionActivity.class.getSimpleName();

    private ActivityFriendPermissionBinding binding;
    private FriendPermissionContract.Presenter presenter;

    private String userId;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The new presenter is not stored here; the field is only assigned in setPresenter, which
        // must have run before initData below uses the field.
        new FriendPermissionPresenter(this);
        // Must run before initData, which sends userId; if the extra is absent the id stays null
        // and is passed on as null.
        getIncomingData();
        initViews();
        initData();
    }

    private void initViews() {
        setOnClickListener(binding.ivBack, binding.llPermissionAll, binding.llPermissionOnlyChat);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Views are matched by identity against the three registered in initViews; a click on any
        // other view does nothing.
        if (v == binding.ivBack) {
            onBackClick();
        } else if (v == binding.llPermissionAll) {
            onPermissionAllClick();
        } else if (v == binding.llPermissionOnlyChat) {
            onPermissionOnlyChatClick();
        }
    }

    public void onBackClick() {
        this.finish();
    }

    public void onPermissionOnlyChatClick() {
        // The check marks do not move here; they change only after the update succeeds and
        // handleUpdateFriendPermission asks for the level again.
        presenter.reqUpdateFriendPermission(userId, IFriendConfig.FriendPermission.ONLY_CHAT);
    }

    public void onPermissionAllClick() {
        presenter.reqUpdateFriendPermission(userId, IFriendConfig.FriendPermission.ALL);
    }

    private void initData() {
        presenter.reqFriendPermission(userId);
    }

    private void getIncomingData() {
        userId = getIntent().getStringExtra("USER_ID");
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
    public void setPresenter(FriendPermissionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 好友权限结果回调
     */
    @Override
    public void handleFriendPermission(IFriendConfig.FriendPermission friendPermission) {
        // Any value other than ALL, including ONLY_CHAT or null, checks the chat-only row, so one
        // row is always marked.
        if (friendPermission == IFriendConfig.FriendPermission.ALL) {
            binding.ivPermissionAll.setVisibility(View.VISIBLE);
            binding.ivPermissionOnlyChat.setVisibility(View.GONE);
        } else {
            binding.ivPermissionAll.setVisibility(View.GONE);
            binding.ivPermissionOnlyChat.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleUpdateFriendPermission() {
        // The update success carries no value, so the saved level is fetched again to redraw the
        // rows.
        presenter.reqFriendPermission(userId);
    }

    @Override
    protected void onDestroy() {
        // Clearing the field after recycle means a second pass through here skips it; the
        // presenter is released before the base class tears down.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
