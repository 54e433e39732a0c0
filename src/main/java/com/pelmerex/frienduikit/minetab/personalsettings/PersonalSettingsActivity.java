/*
 * Settings screen that sends each row tap to another screen through router calls and runs a
 * two-step confirmed logout. The activity creates its presenter, which reaches it through the
 * contract's View. On confirmation it shows a progress message and calls reqLogout. The
 * presenter's callback then dismisses progress and either reports the error code or calls
 * handleLogout, which exits the account and stores a flag.
 */
package com.pelmerex.frienduikit.minetab.personalsettings;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.FriendLoginHelper;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityPersonalSettingsBinding;

/**
 * 设置页面
 */
@Route(path = FriendRouterCons.PersonalSettingsActivity, group = FriendRouterCons.GROUP_FRIEND)
public class PersonalSettingsActivity extends BaseActivity implements PersonalSettingsContract.View {

    public static final String TAG = PersonalSettingsActivity.class.getSimpleName();

    /**
     * Inflated in onCreate before any listener is set; onClick compares the clicked view against
     * this binding's views.
     */
    private ActivityPersonalSettingsBinding binding;
    /**
     * Filled only by setPresenter and nulled in onDestroy; the logout confirm handler calls
     * through it.
     */
    private PersonalSettingsContract.Presenter presenter;
    private String desConfirmExit;
    private String exitWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not assigned here; the presenter field is set only in setPresenter.
        new PersonalSettingsPresenter(this);

        initViews();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 1f)
                .init();
    }

    private void initViews() {
        // Registers the ten clickable views with the base-class listener setup; onClick dispatches
        // on which of them was tapped.
        setOnClickListener(
                binding.llAccountSafe, binding.llNoDisturbMode, binding.llNewMsgNotify,
                binding.llChatSettings, binding.llSettingsCurrency, binding.llPrivacy,
                binding.tvLogout, binding.ivBack, binding.modifyPwd, binding.aboutUs
        );

        Resources res = getResources();
        desConfirmExit = res.getString(R.string.des_confirm_exit);
        exitWait = res.getString(R.string.exit_wait);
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
    public void setPresenter(PersonalSettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleLogout() {
        // Runs only after the server logout succeeds: exits the account, then writes false under
        // the has_user_info key.
        FriendLoginHelper.exitAccount(this);
        SPUtils.put("has_user_info", false);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a presenter that was never set; nulling the field drops the
        // reference before base teardown.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * Dispatches by reference comparison with the bound views; a view that matches none does
     * nothing.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.llAccountSafe) {
            onAccountSafeClick();
        } else if (v == binding.llNoDisturbMode) {
            onNoDisturbModeClick();
        } else if (v == binding.llNewMsgNotify) {
            onNewMsgNotifyClick();
        } else if (v == binding.llChatSettings) {
            onChatSettingsClick();
        } else if (v == binding.llSettingsCurrency) {
            onCurrencySettingClick();
        } else if (v == binding.llPrivacy) {
            onPrivacyClick();
        } else if (v == binding.tvLogout) {
            onLogout();
        } else if (v == binding.ivBack) {
            onBackClick();
        } else if (v == binding.modifyPwd) {
            onModifyClick();
        } else if (v == binding.aboutUs) {
            FriendRouterCons.startAboutUs();
        }
    }

    public void onAccountSafeClick() {
        FriendRouterCons.startAccountSafeActivity();
    }

    public void onNoDisturbModeClick() {
        FriendRouterCons.startNoDisturbModeActivity();
    }

    public void onNewMsgNotifyClick() {
        FriendRouterCons.startNewMsgNotifyActivity();
    }

    public void onChatSettingsClick() {
        FriendRouterCons.startChatSettingsActivity();
    }

    public void onCurrencySettingClick() {
        FriendRouterCons.startCurrencyActivity();
    }

    public void onPrivacyClick() {
        FriendRouterCons.startPrivacyActivity();
    }

    public void onLogout() {
        // Two dialogs stand between the tap and the request. The logout tip's click opens a
        // two-button confirmation, and only that confirmation's button shows progress and calls
        // reqLogout. The trailing null passes no second listener.
        mDialogHelper.showLogoutTip(getContext(), "退出登录", new DialogListener() {
            @Override
            public void onDialogClick(View v) {
                DialogUtil.showTwoButtonDialog(getContext(), new DialogUtil.DialogParams("温馨提示", "您确定要退出登录吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Progress is shown before the request; the presenter calls
                        // completeRefresh on both success and error, which dismisses it.
                        showProgress(exitWait);
                        presenter.reqLogout();
                    }
                }));

            }
        }, null);
    }

    public void onBackClick() {
        finish();
    }

    public void onModifyClick(){

    }
}
