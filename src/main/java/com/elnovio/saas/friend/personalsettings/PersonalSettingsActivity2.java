/*
 * Settings screen, registered under the ImRouterCons.PersonalSettingsActivity2 route, with entries
 * that open account, notification, chat, currency, privacy, password and about pages, plus logout.
 * onCreate inflates the binding, creates the presenter and wires the click listeners, and onClick
 * dispatches by view identity. Logout passes through two dialogs before it shows progress and
 * calls presenter.reqLogout. On success the presenter calls completeRefresh and then handleLogout,
 * which exits the account and clears the stored user-info flag. onDestroy recycles the presenter.
 */
package com.elnovio.saas.friend.personalsettings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.ImRouterCons;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.saas.LoginHelper;
import com.elnovio.saas.R;
import com.elnovio.saas.login.ModifyPwdActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.databinding.ActivityPersonalSettingsBinding;

@Route(path = ImRouterCons.PersonalSettingsActivity2)
public class PersonalSettingsActivity2 extends BaseActivity implements PersonalSettingsContract.View {
    public static final String TAG = PersonalSettingsActivity2.class.getSimpleName();

    private ActivityPersonalSettingsBinding binding;
    private PersonalSettingsContract.Presenter presenter;
    private String desConfirmExit;
    private String exitWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The constructed instance is not kept here; the presenter field is filled only through
        // setPresenter.
        new PersonalSettingsPresenter(this);
        initViews();
    }

    @Override
    protected void initImmersionBar() {
        // Colors the status bar with the layout background and uses dark status bar text.
        // fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this).statusBarColor(R.color.layout_background_color).fitsSystemWindows(true)
                .statusBarDarkFont(true, 1f).init();
    }

    private void initViews() {
        setOnClickListener(binding.llAccountSafe, binding.llNoDisturbMode,
                binding.llNewMsgNotify, binding.llChatSettings, binding.llSettingsCurrency,
                binding.llPrivacy, binding.tvLogout, binding.ivBack, binding.modifyPwd, binding.aboutUs);
        // The strings are read once at setup. exitWait becomes the progress text during logout.
        Resources resources = getResources();
        desConfirmExit = resources.getString(R.string.des_confirm_exit);
        exitWait = resources.getString(R.string.exit_wait);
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
    public void setPresenter(PersonalSettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The null check lets teardown run even if no presenter was ever set, and clearing the
        // field drops the reference after recycle.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.llAccountSafe) {
            onAccountSafeClick();
        } else if (view == binding.llNoDisturbMode) {
            onNoDisturbModeClick();
        } else if (view == binding.llNewMsgNotify) {
            onNewMsgNotifyClick();
        } else if (view == binding.llChatSettings) {
            onChatSettingsClick();
        } else if (view == binding.llSettingsCurrency) {
            onCurrencySettingClick();
        } else if (view == binding.llPrivacy) {
            onPrivacyClick();
        } else if (view == binding.tvLogout) {
            onLogout();
        } else if (view == binding.ivBack) {
            onBackClick();
        } else if (view == binding.modifyPwd) {
            onModifyClick();
        } else if (view == binding.aboutUs) {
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
        // The first dialog's click only opens a second two-button confirmation. Logout is
        // requested only from that confirmation's click.
        mDialogHelper.showLogoutTip(getContext(), "退出登录", new DialogListener() {
            @Override
            public void onDialogClick(View dialog) {
                DialogUtil.showTwoButtonDialog(getContext(), new DialogUtil.DialogParams("温馨提示",
                        "您确定要退出登录吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Progress is shown before the request and dismissed by completeRefresh on
                        // both success and error.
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

    @Override
    public void handleLogout() {
        LoginHelper.exitAccount(PersonalSettingsActivity2.this);
        // Marks locally that no user info is stored, right after exiting the account.
        SPUtils.put("has_user_info", false);
    }

    public void onModifyClick() {
        startActivity(new Intent(getContext(), ModifyPwdActivity.class));
    }

}
