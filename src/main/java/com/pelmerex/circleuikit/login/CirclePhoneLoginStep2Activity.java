/*
 * Completes phone login for a number passed in from the previous screen. The activity shows that
 * number, lets the user switch between password and SMS code in one field, and sends the chosen
 * credential through a CircleLoginPresenter. On success it opens the main activity and finishes
 * itself. The mode toggle, progress handling and callbacks match the account login screen; the
 * difference is that the phone number comes from the intent and never from an editable field.
 */
package com.pelmerex.circleuikit.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.InputTextHelper;
import com.pelmerex.circleuikit.CircleMainActivity;
import com.pelmerex.circleuikit.databinding.CircleActivityPhoneLoginStep2WxBinding;

public class CirclePhoneLoginStep2Activity extends BaseActivity implements CircleLoginContract.View {

    public static final String TAG = CirclePhoneLoginStep2Activity.class.getSimpleName();

    private CircleActivityPhoneLoginStep2WxBinding binding;
    private CircleLoginContract.Presenter presenter;
    /**
     * Set once from the intent and used as-is for code requests and both login calls; it is not
     * trimmed.
     */
    private String phone;

    private boolean codeLoginType = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CircleActivityPhoneLoginStep2WxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before getIncomingData and initViews; the presenter field is set through
        // setPresenter, not from this expression.
        new CircleLoginPresenter(this);


        getIncomingData();
        initViews();
    }

    private void getIncomingData() {
        phone = getIntent().getStringExtra("phone");
        // The "+86" prefix is only displayed; the value sent to the presenter is the bare number
        // from the intent.
        binding.tvPhone.setText("+86" + phone);
    }

    private void initViews() {
        setOnClickListener(binding.tvChangeLoginType, binding.tvLogin, binding.countDownView, binding.ivClose);

        InputTextHelper.with(this).addView(binding.etPwdOrCode).setMain(binding.tvLogin).build();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.tvChangeLoginType) {
            onChangeLoginTypeClick();
        } else if(v == binding.tvLogin) {
            login();
        } else if(v == binding.ivClose) {
            finish();
        } else if(v == binding.countDownView) {
            getLoginCode();
        }
    }

    /**
     * Requests a code for the number received from the previous screen, not for the displayed
     * text.
     */
    private void getLoginCode() {
        presenter.getLoginCode(phone);
    }

    /**
     * Clears the field on each switch, so a value typed for one mode is never submitted in the
     * other.
     */
    private void onChangeLoginTypeClick() {
        codeLoginType = !codeLoginType;
        binding.etPwdOrCode.setText("");
        binding.tvLoginType.setText(codeLoginType ? "验证码" : "密码");
        binding.tvChangeLoginType.setText(codeLoginType ? "用密码登录" : "用短信验证码登录");
        binding.etPwdOrCode.setInputType(codeLoginType ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.countDownView.setVisibility(codeLoginType ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows progress before either request; the shared login callback dismisses it on success and
     * on error.
     */
    public void login() {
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
    public void handleLogin(boolean success) {
        if(success) {
            jumpToMainActivity();
        }
    }

    private void jumpToMainActivity() {
        startActivity(new Intent(this, CircleMainActivity.class));
        finish();
    }

    /**
     * Runs only on a successful code request and starts the countdown on the send-code view.
     */
    @Override
    public void handleGetLoginCode(String error) {
        ToastUtils.showMessage("验证码已发送,请注意查收");
        binding.countDownView.start();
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

    /**
     * Recycles the presenter first, so late auth callbacks no longer reach this activity.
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
