/*
 * Screen of settings for one user, chosen by the "USER_ID" intent extra. On creation it builds its
 * presenter and asks whether that user is a friend. The answer decides which setting rows are
 * shown. The row clicks open the remark-and-label and permission screens by user id, or go back,
 * or ask to delete the friend. A delete that succeeds closes the screen.
 */
package com.pelmerex.frienduikit.friendsetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityFriendSettingBinding;

@Route(path = FriendRouterCons.FriendSettingActivity)
public class FriendSettingActivity extends BaseActivity implements FriendSettingContract.View {
    public static final String TAG = FriendSettingActivity.class.getSimpleName();
    
    /**
     * Set only through setPresenter(), and cleared again in onDestroy().
     */
    private FriendSettingContract.Presenter presenter;
    /**
     * Read once from the intent in getIncomingData(). It is null when the extra is missing, and is
     * then passed as null to every request and route below.
     */
    private String userId;
    private ActivityFriendSettingBinding binding;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // the presenter registers itself through setPresenter
        new FriendSettingPresenter(this);
        // The order matters: userId must be read and the presenter must be assigned before
        // initData() sends the friend-status request.
        getIncomingData();
        initViews();
        initData();
    }

    private void initViews() {
        // Only these four views get this activity as their click handler. The other rows made
        // visible in handleUserIsFriend() get no click handling from this screen.
        setOnClickListener(binding.llSetRemarkLabel, binding.llSetFriendPermission, binding.ivBack, binding.tvDelFriend);
    }

    private void initData() {
        presenter.reqUserIsFriend(userId);
    }

    private void getIncomingData() {
        userId = getIntent().getStringExtra("USER_ID");
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.llSetRemarkLabel) {//设置备注与标签
            onSetRemarkAndLabelClick();
        } else if (view == binding.llSetFriendPermission) {//朋友权限
            onSetFriendPermissionClick();
        } else if (view == binding.ivBack) {//返回
            onBackClick();
        } else if (view == binding.tvDelFriend) {//删除好友
            onDelFriendClick();
        }
    }

    public void onSetRemarkAndLabelClick() {
        FriendRouterCons.startSetRemarkAndLabelActivity(userId);
    }

    public void onSetFriendPermissionClick() {
        FriendRouterCons.startFriendPermissionActivity(userId);
    }

    public void onBackClick() {
        finish();
    }

    /**
     * The first listener confirms the delete and sends it. The second listener only dismisses the
     * progress indicator. The final flag is passed to showAlertTip() as it stands.
     */
    public void onDelFriendClick() {
        showAlertTip("\u786e\u5b9a\u5220\u9664\u597d\u53cb?", new DialogListener() {
            @Override
            public void onDialogClick(View view) {
                presenter.reqDelFriend(userId);
            }
        }, new DialogListener() {
            @Override
            public void onDialogClick(View view) {
                dismissProgress();
            }
        }, true);
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(FriendSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reached after a successful delete, through the presenter's delete callback. It closes the
     * screen so the settings of a removed friend stay hidden.
     */
    @Override
    public void handleFriendDel() {
        finish();
    }

    /**
     * Applies one rule to six rows. With isFriend true, permission, recommend, desktop shortcut,
     * star, complaint and delete are shown. With false, all six are GONE. The remark-and-label row
     * is left as the layout defines it.
     */
    @Override
    public void handleUserIsFriend(boolean isFriend) {
        binding.llSetFriendPermission.setVisibility(isFriend? View.VISIBLE : View.GONE);
        binding.llRecommendToFriend.setVisibility(isFriend? View.VISIBLE : View.GONE);
        binding.llAddToDesktop.setVisibility(isFriend? View.VISIBLE : View.GONE);
        binding.llSetStarFriend.setVisibility(isFriend? View.VISIBLE : View.GONE);
        binding.llComplaint.setVisibility(isFriend? View.VISIBLE : View.GONE);
        binding.tvDelFriend.setVisibility(isFriend? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The null check lets this step run safely when no presenter was set. Clearing the field
        // means recycle() runs at most once per presenter.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
