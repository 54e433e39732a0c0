/*
 * An older login screen (marked @Deprecated) that uses one input field for either a password or an
 * SMS code, chosen by a toggle, with a countdown view for requesting codes. Login goes through
 * LoginContract.Presenter: a successful login requests user info, non-null info opens
 * MainActivity, and null info shows a toast, logs out and switches account through LoginHelper. A
 * menu offers login with another account, registration and proxy settings, and a "kicked" intent
 * extra shows a notice dialog on start.
 */
package com.elnovio.saas.login;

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
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.saas.LoginHelper;
import com.elnovio.saas.MainActivity;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityPwdLoginWxBinding;
import com.elnovio.saas.login.proxysetting.ProxySettingActivity;
import com.elnovio.saas.login.register.RegisterWxActivity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

@Deprecated
public class LoginActivity extends BaseActivity implements LoginContract.View {

    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Views are matched by identity; only the four views registered in initViews reach this
     * method.
     */
    @Override
    @SingleClick
    public void onClick(View v) {


        if (v == binding.tvChangeLoginType) {
            onChangeLoginTypeClick();
        } else if (v == binding.tvLogin) {
            login();
        } else if (v == binding.countDownView) {
            getLoginCode();
        }
        else if (v == binding.tvMore) {
            onMoreClick();
        }
    }

    private void onMoreClick() {
        // Items are matched by id: item1 opens PhoneLoginActivity and finishes this screen, item2
        // opens registration, item3 opens proxy settings.
        DialogUtil.showMenuDialog(this, new DialogUtil.DialogParams(v -> {
            if (v.getId() == R.id.item1) {
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
            } else if (v.getId() == R.id.item2) {
                onRegisterClick();
            } else if (v.getId() == R.id.item3) {
                onSetProxyClick();
            }
        },  "登录其他账号", "注册", "设置代理"), true);
    }

    private void getLoginCode() {
        // Sends the trimmed account as typed; this screen does no local format check.
        String account = binding.tvPhone.getText().toString().trim();
        presenter.getLoginCode(account);
    }

    /**
     * False means password mode; it picks both the meaning of the shared field and which presenter
     * call login makes.
     */
    private boolean codeLoginType = false; //是否为验证码登录

    private void onChangeLoginTypeClick() {
        codeLoginType = !codeLoginType;
        // The field is cleared on each toggle so text typed for one mode is not sent as the other.
        binding.etPwdOrCode.setText("");
        binding.tvLoginType.setText(codeLoginType ? "验证码" : "密码");
        binding.tvChangeLoginType.setText(codeLoginType ? "用密码登录" : "用短信验证码登录");
        // Code mode uses a numeric keypad; password mode uses masked text input.
        binding.etPwdOrCode.setInputType(codeLoginType ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The countdown button for requesting a code is shown only in code mode.
        binding.countDownView.setVisibility(codeLoginType ? View.VISIBLE : View.GONE);
    }

    public void onRegisterClick() {
        startActivity(new Intent(this, RegisterWxActivity.class));
    }

    public void onSetProxyClick() {
        startActivity(new Intent(this, ProxySettingActivity.class));
    }

    /**
     * No local checks here: the trimmed account and field text go straight to the presenter, and
     * trimming also strips leading or trailing spaces from a password.
     */
    public void login() {
        String account = binding.tvPhone.getText().toString().trim();
        if (codeLoginType) {
            String code = binding.etPwdOrCode.getText().toString().trim();
            showProgress("登录中...");
            presenter.reqCodeLogin(account, code);
        } else {
            String pwd = binding.etPwdOrCode.getText().toString().trim();

            showProgress("登录中...");
            presenter.reqLogin(account, pwd);
        }
    }

    private LoginContract.Presenter presenter;

    private ActivityPwdLoginWxBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPwdLoginWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter is built with this activity, which must then be handed back through
        // setPresenter before any click.
        new LoginPresenter(this);

        initViews();

        // When the "kicked" extra is true, the notice dialog opens right after setup.
        boolean kicked = getIntent().getBooleanExtra("kicked", false);
        if (kicked) {
            showKickedDialog();
        }
    }

    private void showKickedDialog() {
        DialogUtil.showOneButtonDialog(this, new DialogUtil.DialogParams(null, getString(R.string.kicked), null));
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
    public void handleLogin(boolean isSuccess) {
        // Only success goes on to fetch user info; a failure does nothing more here.
        if (isSuccess) {
            presenter.reqTransUserInfo();
        }
    }

    @Override
    public void handleGetLoginCode(String s) {
        ToastUtils.showMessage("验证码已发送,请注意查收");
        // Starts the countdown on the code-request view after the sent toast.
        binding.countDownView.start();
    }

    @Override
    public void handleTransUserInfo(EntUserInfo entUserInfo) {
        if (entUserInfo != null) {
            jumpToMainActivity();
        } else {
            ToastUtils.showMessage("用户不存在!");
            presenter.reqLogout();

        }
    }

    @Override
    public void handleLogout() {
        LoginHelper.switchAccount(this, false);
    }

    private void jumpToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void initViews() {
        setOnClickListener(binding.countDownView, binding.tvLogin, binding.tvChangeLoginType, binding.tvMore);

        // The last account is prefilled, and InputTextHelper is bound to the input field and login
        // button only when such an account exists.
        String queryLastLoginAccount = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
        if (!TextUtils.isEmpty(queryLastLoginAccount)) {
            binding.tvPhone.setText(queryLastLoginAccount);

            InputTextHelper.with(this)
                    .addView(binding.etPwdOrCode).setMain(binding.tvLogin).build();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is recycled and dropped before the activity is destroyed.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
