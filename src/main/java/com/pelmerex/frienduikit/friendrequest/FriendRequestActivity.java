/*
 * Screen for sending a friend request to the user named by the "USER_ID" intent extra, with a
 * chosen permission level, a remark and a request message. On start it asks for that user's basic
 * info, which prefills the remark, and for the own profile, which prefills the message. The chosen
 * level is kept in friendPermission until confirm, which sends three separate requests. Only the
 * add-friend reply is handled: its success shows a toast and closes the screen.
 */
package com.pelmerex.frienduikit.friendrequest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;
import com.pelmerex.frienduikit.databinding.ActivityFriendRequestBinding;

@Route(path = FriendRouterCons.FriendRequestActivity)
public class FriendRequestActivity extends BaseActivity implements FriendRequestContract.View {

    public static final String TAG = FriendRequestActivity.class.getSimpleName();

    private ActivityFriendRequestBinding binding;
    private FriendRequestContract.Presenter presenter;

    /**
     * Starts as ALL; updatePermissionViews runs only on a tap, so until then the check marks are
     * whatever the layout shows.
     */
    private IFriendConfig.FriendPermission friendPermission = IFriendConfig.FriendPermission.ALL;

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The object is not stored here; the presenter field is filled only through setPresenter,
        // which must have run before initData dereferences it.
        new FriendRequestPresenter(this);
        getIncomingData();
        initViews();
        initData();
    }

    private void initViews() {
        setOnClickListener(binding.llPermissionAll, binding.llPermissionOnlyChat, binding.tvConfirm,
                binding.ivBack);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.llPermissionAll) {
            onPermissionAllClick();
        } else if (v == binding.llPermissionOnlyChat) {
            onPermissionOnlyChatClick();
        } else if (v == binding.tvConfirm) {
            onConfirmClick();
        } else if (v == binding.ivBack) {
            onBackClick();
        }
    }

    public void onPermissionAllClick() {
        friendPermission = IFriendConfig.FriendPermission.ALL;
        updatePermissionViews();
    }

    public void onPermissionOnlyChatClick() {
        friendPermission = IFriendConfig.FriendPermission.ONLY_CHAT;
        updatePermissionViews();
    }

    /**
     * Both marks are derived from the one field, so exactly one row is checked for ALL or
     * ONLY_CHAT, matching the last tap.
     */
    private void updatePermissionViews() {
        binding.ivPermissionAll.setVisibility(friendPermission == IFriendConfig.FriendPermission.ALL ? View.VISIBLE : View.GONE);
        binding.ivPermissionOnlyChat.setVisibility(friendPermission == IFriendConfig.FriendPermission.ONLY_CHAT ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // The two replies fill different fields, remark and message, so they do not overwrite each
        // other.
        presenter.reqUserBasic2(userId);
        presenter.reqSelfInfo2();
    }

    /**
     * The three requests are sent one after another without waiting; the permission and remark
     * updates report nothing back, and only add-friend success closes the screen.
     */
    public void onConfirmClick() {

        // Both inputs are trimmed; an empty field is still sent as an empty string.
        final String reqMsg = binding.etReqMsg.getText().toString().trim();
        final String remark = binding.etRemark.getText().toString().trim();

        // 更新好友权限
        presenter.reqUpdateFriendPermission(userId, friendPermission);
        // 更新好友备注
        presenter.reqChangeFriendRemarks(userId, remark);
        // 发送好友申请
        presenter.reqAddFriend2(userId, reqMsg);
    }

    private void getIncomingData() {
        userId = getIntent().getStringExtra("USER_ID");
    }

    @Override
    protected void onDestroy() {
        // Clearing the field after recycle means a repeated pass skips it; release happens before
        // the base class tears down.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    public void onBackClick() {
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

    @Override
    public void setPresenter(FriendRequestContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleUserBasic(IUserBasicBean userBasicBean) {
        // getFriendSettings() is used without a null check, so the bean must carry settings.
        // Example: a remark "Sam" fills "Sam"; an empty or null remark falls back to the user
        // name.
        String remark = userBasicBean.getFriendSettings().getUserRemark();
        if (!TextUtils.isEmpty(remark)) {
            binding.etRemark.setText(remark);
        } else {
            binding.etRemark.setText(userBasicBean.getUserName());
        }
    }

    @Override
    public void handleSelfInfo(IUserBasicBean userBasicBean) {
        // The message is the fixed prefix followed by the own user name, e.g. user name "Sam"
        // gives "我是Sam"; it can be edited before confirm.
        binding.etReqMsg.setText("我是" + userBasicBean.getUserName());
    }

    @Override
    public void handleAddFriend() {
        // Closing here ends the screen only after the request is accepted; the other two updates
        // are not awaited.
        ToastUtils.showMessage("好友申请已发送!");
        finish();
    }
}
