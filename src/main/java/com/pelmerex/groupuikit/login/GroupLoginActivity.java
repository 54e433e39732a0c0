/*
 * Login screen that signs in the account shown in tvPhone with either a password or an SMS code,
 * switched by the codeLoginType flag. Clicks go through onClick to login, code requests, mode
 * toggling or a menu. Login and code requests are passed to a GroupLoginContract.Presenter, whose
 * results come back through handleLogin, handleGetLoginCode, showError and completeRefresh. A
 * successful login opens GroupMainActivity and finishes this screen, and the presenter is recycled
 * in onDestroy.
 */
package com.pelmerex.groupuikit.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.InputTextHelper;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.groupuikit.GroupMainActivity;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.GroupActivityPwdLoginWxBinding;
import com.pelmerex.groupuikit.login.register.GroupRegisterWxActivity;

public class GroupLoginActivity extends BaseActivity implements GroupLoginContract.View {

    private static final String TAG = GroupLoginActivity.class.getSimpleName();
    private GroupActivityPwdLoginWxBinding binding;
    private GroupLoginContract.Presenter presenter;
    /**
     * false means password mode and true means SMS code mode; only onChangeLoginTypeClick flips
     * it, and login reads it to pick the request.
     */
    private boolean codeLoginType = false;

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == binding.tvChangeLoginType) {
            onChangeLoginTypeClick();
        } else if (view == binding.tvLogin) {
            login();
        } else if (view == binding.countDownView) {
            getLoginCode();
        } else if (view == binding.tvMore) {
            onMoreClick();
        }
    }

    private void onMoreClick() {
        // Labels map in order to menu ids item1, item2 and item3: log in with another account,
        // register, set proxy.
        String[] menuArr = {"登录其他账号", "注册", "设置代理"};
        DialogUtil.showMenuDialog(this, new DialogUtil.DialogParams(menuItemClick -> {
            int id = menuItemClick.getId();
            if (id == R.id.item1) {
                startActivity(new Intent(this, GroupPhoneLoginActivity.class));
                // Finishing here replaces this screen with the phone login flow instead of
                // stacking it.
                finish();
            } else if (id == R.id.item2) {
                onRegisterClick();
            } else if (id == R.id.item3) {
                onSetProxyClick();
            }
        }, menuArr), true);
    }

    private void getLoginCode() {
        String account = binding.tvPhone.getText().toString().trim();
        presenter.getLoginCode(account);
    }

    private void onChangeLoginTypeClick() {
        // Each toggle clears the shared input field, so text entered in one mode never carries
        // into the other.
        codeLoginType = !codeLoginType;
        binding.etPwdOrCode.setText("");
        binding.tvLoginType.setText(codeLoginType ? "验证码" : "密码");
        binding.tvChangeLoginType.setText(codeLoginType ? "用密码登录" : "用短信验证码登录");
        // Code mode uses a numeric keyboard; password mode uses masked text input.
        binding.etPwdOrCode.setInputType(codeLoginType ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The countdown button that requests a code is shown only in code mode.
        binding.countDownView.setVisibility(codeLoginType ? View.VISIBLE : View.GONE);
    }

    public void onSetProxyClick() {
    }

    public void onRegisterClick() {
        startActivity(new Intent(this, GroupRegisterWxActivity.class));
    }

    /**
     * The same field supplies the password or the code depending on the mode; the progress shown
     * here is dismissed when the presenter calls completeRefresh.
     */
    public void login() {
        String account = binding.tvPhone.getText().toString().trim();
        if (codeLoginType) {
            String code = binding.etPwdOrCode.getText().toString().trim();
            showProgress("登录中...");
            presenter.reqCodeLogin(account, code);
        } else {
            String password = binding.etPwdOrCode.getText().toString().trim();
            showProgress("登录中...");
            presenter.reqLogin(account, password);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupActivityPwdLoginWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new GroupLoginPresenter(this);
        initViews();
        // A true kicked extra shows a one-button dialog with the kicked message on top of the
        // login form.
        boolean kicked = getIntent().getBooleanExtra("kicked", false);
        if (kicked) {
            DialogUtil.showOneButtonDialog(this, new DialogUtil.DialogParams(null,  getString(R.string.kicked), null));
        }
    }

    @Override
    public void showError(int resultCode) {
        showErrorToast(resultCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupLoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleLogin(boolean success) {
        // Only success acts here; on failure the presenter also calls showError, which shows the
        // toast.
        if (success) {
            jumpToMainActivity();
        }
    }


    @Override
    public void handleGetLoginCode(String code) {
        // The received code is not used; only the toast and the countdown restart follow a
        // successful request.
        ToastUtils.showMessage("验证码已发送,请注意查收");
        binding.countDownView.start();
    }

    private void jumpToMainActivity() {
        startActivity(new Intent(this, GroupMainActivity.class));
        finish();
    }

    private void initViews() {
        setOnClickListener(binding.countDownView, binding.tvLogin, binding.tvChangeLoginType, binding.tvMore);
        // The last account is prefilled, and InputTextHelper links etPwdOrCode to the login button
        // only when such an account exists.
        String lastLoginAccount = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
        if (!TextUtils.isEmpty(lastLoginAccount)) {
            binding.tvPhone.setText(lastLoginAccount);
            InputTextHelper
                    .with(this)
                    .addView(binding.etPwdOrCode)
                    .setMain(binding.tvLogin)
                    .build();
        }
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
