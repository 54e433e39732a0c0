/*
 * Runs the password or SMS-code login screen. A single field holds either the password or the
 * code, and codeLoginType decides which one it is, how it is labelled and whether the countdown
 * view is shown. login reads the phone and that field, shows a progress dialog and calls the
 * presenter. Results come back through handleLogin, showError and completeRefresh. A launch intent
 * with the "kicked" extra also shows a one-button notice on creation.
 */
package com.pelmerex.circleuikit.login;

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
import com.pelmerex.circleuikit.CircleMainActivity;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.databinding.CircleActivityPwdLoginWxBinding;
import com.pelmerex.circleuikit.register.CircleRegisterWxActivity;

public class CircleLoginActivity extends BaseActivity implements CircleLoginContract.View {

    private static final String TAG = CircleLoginActivity.class.getSimpleName();

    private CircleActivityPwdLoginWxBinding binding;
    private CircleLoginContract.Presenter presenter;

    /**
     * False means password mode, which is the mode the screen starts in; each tap on the
     * change-type text flips it.
     */
    private boolean codeLoginType = false;

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.tvChangeLoginType) {
            onChangeLoginTypeClick();
        } else if (v == binding.tvLogin) {
            login();
        } else if (v == binding.countDownView) {
            getLoginCode();
        } else if (v == binding.tvMore) {
            onMoreClick();
        }
    }

    private void onMoreClick() {
        String[] items = new String[]{"登录其他账号", "注册", "设置代理"};
        // The dialog listener dispatches on the clicked view's id: item1 opens phone login and
        // finishes this screen, item2 opens registration while keeping this screen, and item3
        // calls onSetProxyClick.
        DialogUtil.showMenuDialog(this, new DialogUtil.DialogParams(v -> {
            int id = v.getId();
            if(id == R.id.item1) {
                startActivity(new Intent(this, CirclePhoneLoginActivity.class));
                finish();
            } else if(id == R.id.item2) {
                onRegisterClick();
            } else if(id == R.id.item3) {
                onSetProxyClick();
            }
        }, items), true);
    }

    public void onSetProxyClick() {

    }

    private void getLoginCode() {
        String phone = binding.tvPhone.getText().toString().trim();
        presenter.getLoginCode(phone);
    }

    /**
     * Clears the field before switching, so a password is never sent as a code and a code is never
     * sent as a password.
     */
    private void onChangeLoginTypeClick() {
        codeLoginType = !codeLoginType;
        binding.etPwdOrCode.setText("");
        binding.tvLoginType.setText(codeLoginType ? "验证码" : "密码");
        binding.tvChangeLoginType.setText(codeLoginType ? "用密码登录" : "用短信验证码登录");
        // Code mode uses a numeric keyboard; password mode combines the text class with the
        // password variation so the input is masked.
        binding.etPwdOrCode.setInputType(codeLoginType ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.countDownView.setVisibility(codeLoginType ? View.VISIBLE : View.GONE);
    }

    public void onRegisterClick() {
        startActivity(new Intent(this, CircleRegisterWxActivity.class));
    }

    /**
     * Both branches call showProgress before the request, which pairs with the completeRefresh
     * calls in the presenter callbacks that dismiss it.
     */
    public void login() {
        String phone = binding.tvPhone.getText().toString().trim();
        if (codeLoginType) {
            String code = binding.etPwdOrCode.getText().toString().trim();
            showProgress("登录中...");
            presenter.reqCodeLogin(phone, code);
        } else {
            String pwd = binding.etPwdOrCode.getText().toString().trim();
            showProgress("登录中...");
            presenter.reqLogin(phone, pwd);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CircleActivityPwdLoginWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not kept here; setPresenter fills the presenter field.
        new CircleLoginPresenter(this);

        initViews();

        // Missing extras default to false, so a normal launch shows no dialog.
        boolean kicked = getIntent().getBooleanExtra("kicked", false);
        if (kicked) {
            DialogUtil.showOneButtonDialog(
                    CircleLoginActivity.this, new DialogUtil.DialogParams(
                            null, getString(R.string.kicked), null
                    )
            );
        }
    }

    @Override
    public void showError(int errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CircleLoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleLogin(boolean success) {
        if (success) {
            jumpToMainActivity();
        }
    }

    /**
     * Called only after the code request succeeds; it starts the countdown on the same view the
     * user tapped to request the code.
     */
    @Override
    public void handleGetLoginCode(String error) {
        ToastUtils.showMessage("验证码已发送,请注意查收");
        binding.countDownView.start();
    }

    private void jumpToMainActivity() {
        startActivity(new Intent(this, CircleMainActivity.class));
        finish();
    }

    private void initViews() {
        setOnClickListener(binding.countDownView, binding.tvLogin, binding.tvChangeLoginType, binding.tvMore);

        // Prefills the phone field with the last login account when the auth service has one; the
        // input helper linking the password field to the login button is only built in that case.
        String lastAccount = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
        if (!TextUtils.isEmpty(lastAccount)) {
            binding.tvPhone.setText(lastAccount);

            InputTextHelper.with(CircleLoginActivity.this).addView(binding.etPwdOrCode).setMain(binding.tvLogin).build();
        }
    }

    /**
     * Recycles the presenter before the activity is torn down, so presenter callbacks stop
     * reaching this view.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
