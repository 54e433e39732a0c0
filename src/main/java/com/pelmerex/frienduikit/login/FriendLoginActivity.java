/*
 * Runs a login screen where the user signs in with a phone number and either a password or an SMS
 * code. Clicks are routed through onClick to login, code requests and menu actions. Login and code
 * requests go to the presenter, whose callbacks come back through handleLogin, handleGetLoginCode,
 * showError and completeRefresh. The codeLoginType flag decides both how the input field looks and
 * which presenter call login makes. The presenter must be handed in through setPresenter before
 * any click reaches it.
 */
package com.pelmerex.frienduikit.login;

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
import com.pelmerex.frienduikit.FriendMainActivity;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.FriendActivityPwdLoginWxBinding;
import com.pelmerex.frienduikit.login.findpwd.FriendFindPwdWxActivity;
import com.pelmerex.frienduikit.login.register.FriendRegisterWxActivity;

import java.util.Random;

public class FriendLoginActivity extends BaseActivity implements FriendLoginContract.View {
    private static final String TAG = FriendLoginActivity.class.getSimpleName();
    private FriendLoginContract.Presenter presenter;
    private FriendActivityPwdLoginWxBinding binding;

    /**
     * False means password mode and true means SMS code mode; only onChangeLoginTypeClick flips
     * it.
     */
    private boolean codeLoginType = false;

    @SingleClick
    @Override
    public void onClick(View view) {
        // tvEmergencyFreeze is registered in initViews but has no branch here, so, like any other
        // view, it ends in the final else and shows the not-yet-available toast.
        if (view == binding.tvChangeLoginType) {
            onChangeLoginTypeClick();
        } else if (view == binding.tvFindPwd) {
            startActivity(new Intent(this, FriendFindPwdWxActivity.class));
        } else if (view == binding.tvLogin) {
            login();
        } else if (view == binding.countDownView) {
            getLoginCode();
        } else if (view == binding.tvMore) {
            onMoreClick();
        } else
            ToastUtils.showMessage("功能暂未开放");
    }

    /**
     * Returns a random character from the CJK Unified Ideographs block (U+4E00 to U+9FA5).
     */
    public static String getRandomChinese() {
        // nextInt(20902) yields 0 to 20901, so adding 19968 gives 19968 (0x4E00) up to 40869
        // (0x9FA5), both ends included.
        char aChar = (char) (new Random().nextInt(20902) + 19968);
        char[] chars = new char[1];
        chars[0] = aChar;
        return new String(chars);
    }

    private String getRandomNick() {
        return getRandomChinese() + getRandomChinese() + getRandomChinese();
    }

    private void onMoreClick() {
        String[] items = {"登录其他账号", "注册", "设置代理"};
        // Menu items are matched by position to item1, item2 and item3. The first opens
        // FriendPhoneLoginActivity and finishes this screen; the others keep it open.
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(view -> {
            int id = view.getId();
            if (id == R.id.item1) {
                startActivity(new Intent(this, FriendPhoneLoginActivity.class));
                finish();
            } else if (id == R.id.item2) {
                onRegisterClick();
            } else if (id == R.id.item3) {
                onSetProxyClick();
            }
        }, items);
        DialogUtil.showMenuDialog(this, params, true);
    }

    private void getLoginCode() {
        String phone = binding.tvPhone.getText().toString().trim();
        presenter.getLoginCode(phone);
    }

    private void onChangeLoginTypeClick() {
        codeLoginType = !codeLoginType;

        // Clearing the field keeps text typed in one mode from being submitted in the other. The
        // countdown view, which requests codes, is shown only in code mode.
        binding.etPwdOrCode.setText("");
        binding.tvLoginType.setText(codeLoginType?"验证码":"密码");
        binding.tvChangeLoginType.setText(codeLoginType?"用密码登录":"用短信验证码登录");
        binding.etPwdOrCode.setInputType(codeLoginType?InputType.TYPE_CLASS_NUMBER:(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD));
        binding.countDownView.setVisibility(codeLoginType?View.VISIBLE:View.GONE);
    }

    public void onRegisterClick() {
        startActivity(new Intent(this, FriendRegisterWxActivity.class));
    }

    public void onSetProxyClick() {
        ToastUtils.showMessage("功能暂未开放");
    }

    /**
     * Both modes read the same field and the trimmed phone. The progress shown here is dismissed
     * by completeRefresh when the presenter's callback arrives.
     */
    public void login()
    {
        String username = binding.tvPhone.getText().toString().trim();
        if (codeLoginType) {
            String code = binding.etPwdOrCode.getText().toString().trim();
            showProgress("登录中...");
            presenter.reqCodeLogin(username, code);
        } else {
            String password = binding.etPwdOrCode.getText().toString().trim();
            showProgress("登录中...");
            presenter.reqLogin(username, password);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FriendActivityPwdLoginWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is not kept here; the presenter field is filled only by setPresenter,
        // which the click paths and onDestroy depend on.
        new FriendLoginPresenter(this);
        initViews();
        // An intent extra "kicked" set to true shows a one-button dialog with the kicked message;
        // without it the flag defaults to false.
        boolean isKicked = getIntent().getBooleanExtra("kicked", false);
        if (isKicked) {
            DialogUtil.showOneButtonDialog(this,
                    new DialogUtil.DialogParams(null, getString(R.string.kicked), null));
        }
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
    public void handleLogin(boolean logined) {
        if (logined) {
            jumpToMainActivity();
        }
    }

    @Override
    public void handleGetLoginCode(String mobile) {
        ToastUtils.showMessage("验证码已发送,请注意查收");
        binding.countDownView.start();
    }

    private void jumpToMainActivity() {
        startActivity(new Intent(FriendLoginActivity.this, FriendMainActivity.class));
        finish();
    }

    private void initViews() {
        setOnClickListener(
                binding.countDownView,
                binding.tvLogin,
                binding.tvFindPwd,
                binding.tvEmergencyFreeze,
                binding.tvChangeLoginType,
                binding.tvMore
        );

        String lastLoginAccount = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();

        // TextUtils.isEmpty covers both null and empty, so with no stored account the phone field
        // stays blank and no input helper is built.
        if (!TextUtils.isEmpty(lastLoginAccount)) {
            binding.tvPhone.setText(lastLoginAccount);
            InputTextHelper.with(this)
                    .addView(binding.etPwdOrCode)
                    .setMain(binding.tvLogin).build();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a presenter that was never set or was already recycled. Clearing
        // the field afterwards stops later calls from reaching a recycled presenter.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    final Object lock = new Object();

}
