/*
 * Second step of a phone login. It takes the phone number passed in the launching intent and signs
 * in with either a password or an SMS code, both typed into one shared field. Clicks are routed to
 * presenter requests, and the presenter reports back through handleLogin, handleTransUserInfo,
 * handleLogout and handleGetLoginCode. A successful login triggers a user-info request, and
 * MainActivity opens only when that info is non-null. Otherwise the account is logged out and
 * switched.
 */
package com.elnovio.saas.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.InputTextHelper;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.saas.LoginHelper;
import com.elnovio.saas.MainActivity;
import com.elnovio.saas.databinding.ActivityPhoneLoginStep2WxBinding;

/**
 * 手机号登录页
 */
public class PhoneLoginStep2Activity extends BaseActivity implements LoginContract.View {
    public static final String TAG = PhoneLoginStep2Activity.class.getSimpleName();

    private ActivityPhoneLoginStep2WxBinding binding;
    private LoginContract.Presenter presenter;
    /**
     * False means password mode. It is toggled by onChangeLoginTypeClick and read by login to
     * choose between reqCodeLogin and reqLogin.
     */
    private boolean codeLoginType = false;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneLoginStep2WxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The constructed presenter is not kept here. The presenter field is filled only through
        // setPresenter, and every click handler calls through that field.
        new LoginPresenter(this);
        getIncomingData();
        initViews();
    }

    private void getIncomingData() {
        phone = getIntent().getStringExtra("phone");
        // The number is shown with a +86 prefix. A missing extra leaves phone null, which
        // concatenates as "+86null".
        binding.tvPhone.setText("+86" + phone);
    }

    private void initViews() {
        setOnClickListener(binding.tvChangeLoginType, binding.tvLogin, binding.countDownView, binding.ivClose);
        InputTextHelper.with(this)
                .addView(binding.etPwdOrCode)
                .setMain(binding.tvLogin)
                .build();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.tvChangeLoginType) {
            onChangeLoginTypeClick();
        } else if (view == binding.tvLogin) {
            login();
        } else if (view == binding.ivClose) {
            finish();
        } else if (view == binding.countDownView) {
            getLoginCode();
        }
    }

    private void getLoginCode() {
        presenter.getLoginCode(phone);
    }

    private void onChangeLoginTypeClick() {
        codeLoginType = !codeLoginType;
        // Clearing the field on every toggle keeps a typed password from being sent as a code, and
        // the reverse.
        binding.etPwdOrCode.setText("");
        binding.tvLoginType.setText(codeLoginType ? "验证码" : "密码");
        binding.tvChangeLoginType.setText(codeLoginType ? "用密码登录" : "用短信验证码登录");
        // Code mode gets a numeric keyboard; password mode gets masked text.
        binding.etPwdOrCode.setInputType(codeLoginType ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The countdown view, which requests a code when clicked, is shown only in code mode.
        binding.countDownView.setVisibility(codeLoginType ? View.VISIBLE : View.GONE);
    }

    public void login() {
        if (codeLoginType) {
            String loginCode = binding.etPwdOrCode.getText().toString().trim();
            // The progress dialog stays up until completeRefresh dismisses it.
            showProgress("登录中...");
            presenter.reqCodeLogin(phone, loginCode);
        } else {
            String pwd = binding.etPwdOrCode.getText().toString().trim();
            showProgress("登录中...");
            presenter.reqLogin(phone, pwd);
        }
    }

    @Override
    public void handleLogin(boolean succ) {
        // On failure nothing more happens here.
        if (succ) {
            presenter.reqTransUserInfo();
        }
    }

    @Override
    public void handleTransUserInfo(EntUserInfo userInfo) {
        if (userInfo != null) {
            jumpToMainActivity();
        } else {
            ToastUtils.showMessage("用户不存在!");
            // For null user info, the logout request leads to handleLogout, which switches
            // account.
            presenter.reqLogout();
        }
    }

    @Override
    public void handleLogout() {
        LoginHelper.switchAccount(this, false);
    }

    private void jumpToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void handleGetLoginCode(String code) {
        ToastUtils.showMessage("验证码已发送,请注意查收");
        // The countdown starts only after the presenter reports the code request, not when the
        // view is clicked.
        binding.countDownView.start();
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
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy. Nulling it makes a repeated destroy
        // skip the recycle call.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

        super.onDestroy();
    }
}
