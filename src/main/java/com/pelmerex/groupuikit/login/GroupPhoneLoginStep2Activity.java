/*
 * Second step of phone login: it signs in the number received in the "phone" extra with either a
 * password or an SMS code, toggled by codeLoginType. Requests go to a GroupLoginPresenter created
 * in onCreate, and results return through the GroupLoginContract.View methods. Success opens
 * GroupMainActivity and finishes, and the close icon finishes without signing in.
 */
package com.pelmerex.groupuikit.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.InputTextHelper;
import com.pelmerex.groupuikit.GroupMainActivity;
import com.pelmerex.groupuikit.databinding.GroupActivityPhoneLoginStep2WxBinding;

public class GroupPhoneLoginStep2Activity extends BaseActivity implements GroupLoginContract.View {

    public static final String TAG = GroupPhoneLoginStep2Activity.class.getSimpleName();
    private GroupActivityPhoneLoginStep2WxBinding binding;
    private String phone;
    private GroupLoginContract.Presenter presenter;
    /**
     * false means password mode and true means SMS code mode.
     */
    private boolean codeLoginType = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupActivityPhoneLoginStep2WxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new GroupLoginPresenter(this);
        // Must run after the binding exists, since it writes the number into tvPhone.
        getIncomingData();
        initViews();
    }


    private void getIncomingData() {
        phone = getIntent().getStringExtra("phone");
        // The +86 prefix is only for display; phone itself is sent to the presenter without it.
        binding.tvPhone.setText("+" + "86" + phone);
    }

    private void initViews() {
        setOnClickListener(binding.tvChangeLoginType,
                binding.tvLogin, binding.countDownView, binding.ivClose);
        // InputTextHelper ties the password or code field to the login button.
        InputTextHelper
                .with(this)
                .addView(binding.etPwdOrCode)
                .setMain(binding.tvLogin)
                .build();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.tvChangeLoginType) {
            onChangeLoginTypeClick();
        } else if (v == binding.tvLogin) {
            login();
        } else if (v == binding.ivClose) {
            finish();
        } else if (v == binding.countDownView) {
            getLoginCode();
        }
    }

    private void getLoginCode() {
        // Requests an SMS code for the number from the previous step; success restarts the
        // countdown in handleGetLoginCode.
        presenter.getLoginCode(phone);
    }

    private void onChangeLoginTypeClick() {
        // Toggling clears the field, switches between numeric and masked password input, and shows
        // the countdown button only in code mode.
        codeLoginType = !codeLoginType;
        binding.etPwdOrCode.setText("");
        binding.tvLoginType.setText(codeLoginType ? "验证码" : "密码");
        binding.tvChangeLoginType.setText(codeLoginType ? "用密码登录" : "用短信验证码登录");
        binding.etPwdOrCode.setInputType(codeLoginType ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.countDownView.setVisibility(codeLoginType ? View.VISIBLE : View.GONE);
    }


    /**
     * Picks the code or password request by mode, both for the passed phone; completeRefresh later
     * dismisses the progress.
     */
    public void login() {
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
    public void handleLogin(boolean success) {
        // Failure needs no handling here because the presenter also reports the error through
        // showError.
        if (success) {
            jumpToMainActivity();
        }
    }

    private void jumpToMainActivity() {
        startActivity(new Intent(this, GroupMainActivity.class));
        finish();
    }

    @Override
    public void handleGetLoginCode(String code) {
        ToastUtils.showMessage("验证码已发送,请注意查收");
        binding.countDownView.start();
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
    public void onDestroy() {
        // Recycles the presenter once before the activity is torn down.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
