/*
 * Completes phone login for a number received in the "phone" intent extra, letting the user sign
 * in with a password or an SMS code. It follows FriendLoginActivity's flow: codeLoginType picks
 * the input style and the presenter call, requests go to the presenter set through setPresenter,
 * and results come back through handleLogin, handleGetLoginCode, showError and completeRefresh.
 * Unlike that screen, the number is fixed for the life of the activity and the input helper is
 * always built.
 */
package com.pelmerex.frienduikit.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.InputTextHelper;
import com.pelmerex.frienduikit.FriendMainActivity;
import com.pelmerex.frienduikit.databinding.FriendActivityPhoneLoginStep2WxBinding;
import com.pelmerex.frienduikit.login.findpwd.FriendFindPwdWxActivity;

public class FriendPhoneLoginStep2Activity extends BaseActivity implements FriendLoginContract.View {
    public static final String TAG = FriendPhoneLoginStep2Activity.class.getSimpleName();

    private FriendActivityPhoneLoginStep2WxBinding binding;
    private FriendLoginContract.Presenter presenter;

    /**
     * Holds the raw number from the intent. It is sent to the presenter as is, while only the
     * label gets the +86 prefix.
     */
    private String phone;
    private boolean codeLoginType = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FriendActivityPhoneLoginStep2WxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new FriendLoginPresenter(this);
        getIncomingData();
        initViews();
    }

    private void getIncomingData() {
        phone = getIntent().getStringExtra("phone");
        // If the extra is absent, phone is null, the label reads "+86null" and null is what later
        // requests carry.
        binding.tvPhone.setText("+86" + phone);
    }

    private void initViews() {
        setOnClickListener(
                binding.tvChangeLoginType,
                binding.tvLogin,
                binding.tvFindPwd,
                binding.tvEmergencyFreeze,
                binding.tvYySecurityCenter,
                binding.countDownView,
                binding.ivClose
        );

        InputTextHelper.with(this)
                .addView(binding.etPwdOrCode)
                .setMain(binding.tvLogin).build();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.tvChangeLoginType) {
            onChangeLoginTypeClick();
        } else if (view == binding.tvLogin) {
            login();
        } else if (view == binding.tvFindPwd) {
            startActivity(new Intent(this, FriendFindPwdWxActivity.class));
        } else if (view == binding.ivClose) {
            finish();
        } else if (view == binding.countDownView) {
            getLoginCode();
        } else
            ToastUtils.showMessage("功能暂未开放");
    }

    private void getLoginCode() {
        presenter.getLoginCode(phone);
    }

    private void onChangeLoginTypeClick() {
        // Example: the first click turns false into true. The labels switch to code wording, the
        // field takes digits only and the countdown view appears. A second click restores password
        // mode.
        codeLoginType = !codeLoginType;

        binding.etPwdOrCode.setText("");
        binding.tvLoginType.setText(codeLoginType?"验证码":"密码");
        binding.tvChangeLoginType.setText(codeLoginType?"用密码登录":"用短信验证码登录");
        binding.etPwdOrCode.setInputType(codeLoginType?InputType.TYPE_CLASS_NUMBER:(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD));
        binding.countDownView.setVisibility(codeLoginType?View.VISIBLE:View.GONE);
    }

    public void login()
    {
        // Only the code or password is read from the screen; the number always comes from the
        // phone field set in getIncomingData.
        if (codeLoginType) {
            String code = binding.etPwdOrCode.getText().toString().trim();
            showProgress("登录中...");
            presenter.reqCodeLogin(phone, code);
        } else {
            String password = binding.etPwdOrCode.getText().toString().trim();
            showProgress("登录中...");
            presenter.reqLogin(phone, password);
        }
    }

    @Override
    public void handleLogin(boolean logined) {
        if (logined) {
            jumpToMainActivity();
        }
    }

    private void jumpToMainActivity() {
        startActivity(new Intent(this, FriendMainActivity.class));
        finish();
    }

    @Override
    public void handleGetLoginCode(String mobile) {
        // The countdown is started only after the SDK confirms the code was sent, not on click.
        ToastUtils.showMessage("验证码已发送,请注意查收");
        binding.countDownView.start();
    }

    @Override
    public void showError(int resId) {
        showErrorToast(resId);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(FriendLoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Releasing and clearing the presenter before super.onDestroy stops later clicks or code
        // from calling a recycled presenter. The check covers one that was never set.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
