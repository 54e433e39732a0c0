/*
 * Drives an SMS-code login screen: the user types a phone number, asks the presenter for a code,
 * and on the callback the returned code is stored and a 60-second countdown locks the request
 * button. login() checks the number, consent and format, then compares the number and typed code
 * with the ones held from that callback before calling the presenter. A successful login asks for
 * user info; non-null info opens MainActivity, null info logs out and handleLogout resets the
 * button and fields. The presenter is only ever stored through setPresenter, and each presenter
 * call here needs it set.
 */
package com.elnovio.saas.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.saas.MainActivity;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentCodeLoginBinding;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.AppUtils;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.pelmerex.frienduikit.WebViewActivity;

public class CodeLoginFragment extends BaseFragment implements LoginContract1.View {
    private FragmentCodeLoginBinding binding;
    /**
     * Phone number the last code was requested for; login accepts only the same number, so editing
     * the field after requesting forces a new request.
     */
    private String getCodeNum;
    String desGetIdentify = "获取验证码";
    String toastPhoneNum = "请输入手机号码!";
    String toastErorPhoneNum = "手机号有误,请检查!";
    String toastErorIdentifyNum = "验证码输入有误!";
    String toastGetting = "正在获取验证码,请稍侯…";
    String toastSended = "验证码已发送!";
    String loginWait = "正在登录,请稍侯…";
    private String inputPhoneNumber;
    /**
     * Code delivered by getIdentifyingCode, which login compares with the typed code.
     */
    private String code;
    private LoginContract1.Presenter presenter;
    /**
     * Starts false for every new fragment; initViews draws the icon from this field, not from the
     * stored "is_regist" value.
     */
    private boolean isAgreeProtocol = false;
    /**
     * Blocks a second login request while one is pending; set in login and cleared in handleLogin.
     */
    private boolean isLogin;

    @Override
    public void onClick(View v) {
        // Views are matched by identity; only the five views registered at the end of initViews
        // reach this method.
        if (v == binding.activityLoginFuTvGetIdentify) {//获取验证码的点击事件
            checkPhoneNumber();
        } else if (v == binding.activityLoginFuBtnLogin) {//点击登录逻辑
            login();
        } else if(v == binding.tvFleetPrivacyPolicy){
            // 启动隐私协议
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("protocolTitle", "隐私协议");
            intent.putExtra("protocolUrl", "http://app.example/h5/policy");
            startActivity(intent);
        }else if(v == binding.tvFleetUserProtocol){
            // 启动用户协议
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("protocolTitle", "用户协议");
            intent.putExtra("protocolUrl", "http://app.example/h5/service");
            startActivity(intent);
        }else if(v == binding.ivProtocol){//切换是否同意隐私协议
            isAgreeProtocol = !isAgreeProtocol;
            // Writes the toggled value at once, so the stored flag always matches the icon after
            // each tap.
            SPUtils.put("is_regist", isAgreeProtocol);
            binding.ivProtocol.setImageResource(isAgreeProtocol ? R.drawable.s_regist_checked : R.drawable.s_regist_default);
        }
    }

    /**
     * Checks run in a fixed order (empty number, consent, format, then code), so a user with an
     * empty field sees the empty-number tip even without consent.
     */
    private void login() {
        //获取用户手机号码
        inputPhoneNumber = binding.activityLoginFuEtPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(inputPhoneNumber)) {
            showTip(toastPhoneNum);
            return;
        }

        if (!isAgreeProtocol) {
            showTip("请阅读并同意用户协议和隐私协议");
            return;
        }

        //检查手机号码格式
        if (!PatternUtil.checkPhoneNumberFormat(inputPhoneNumber)) {
            showTip(toastErorPhoneNum);
            return;
        }


        //获取用户验证码，并进行验证码判断
        String IdentifyNum = binding.activityLoginFuEtIdentify.getText().toString().trim();
        // Both must match: if a code was requested for number A and the field now holds B,
        // getCodeNum is still A and the code-error tip shows.
        if (inputPhoneNumber.equals(getCodeNum) && IdentifyNum.equals(code)) {
            // Repeated taps while a request is pending do nothing; no tip is shown.
            if (!isLogin) {
                isLogin = true;
                showProgress(loginWait);
                presenter.reqCodeLogin(inputPhoneNumber, IdentifyNum);
            }
        } else {
            showTip(toastErorIdentifyNum);
        }
    }

    /**
     * 获取验证码点击事件----检查手机号码格式
     */
    private void checkPhoneNumber() {
        // Read into a local, so requesting a code never changes inputPhoneNumber.
        String phoneNumber = binding.activityLoginFuEtPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(phoneNumber)) {
            showTip(toastErorPhoneNum);
        } else {
            // Cleared before each request, so a code from an earlier request no longer matches
            // once a new one is asked for.
            code = "";
            //获取验证码
            showProgress(toastGetting);
            // Recorded when the request is sent, not when it succeeds, so a failed request still
            // changes which number login will accept.
            getCodeNum = phoneNumber;
            // Integer.parseInt throws NumberFormatException if the client type string is not a
            // plain integer.
            presenter.reqGetCode(AppUtils.getMainVersion(getContext()),
                    AppUtils.getSubVersion(getContext()),
                    Integer.parseInt(AppUtils.getClientType()), phoneNumber);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCodeLoginBinding.inflate(inflater, container, false);

        // The presenter is built with this view; the fragment keeps no reference here and relies
        // on setPresenter having been called.
        new LoginPresenter1(this);

        // Must run after binding is inflated, since every view access below goes through it.
        initViews();

        return binding.getRoot();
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
    public void setPresenter(LoginContract1.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取验证码的回调
     */
    @Override
    public void getIdentifyingCode(String res) {
        // Starts the countdown before storing the code; both happen on every successful request
        // callback.
        showTip(toastSended);
        timer.start();//倒计时开始
        this.code = res;
    }

    /**
     * 处理登录回调
     */
    @Override
    public void handleLogin(boolean isSuccess) {
        // Cleared for both outcomes, so a failed login allows another attempt.
        isLogin = false;
        if (isSuccess) {
            presenter.reqTransUserInfo();
        }
    }

    @Override
    public void handleTransUserInfo(EntUserInfo entUserInfo) {
        // Only non-null info marks "has_user_info" true and leaves the screen.
        if (entUserInfo != null) {
            SPUtils.put("has_user_info", true);
            jumpToMainActivity(entUserInfo);
        } else {
            // Stops the countdown before logging out; handleLogout then puts the request button
            // back in its idle look.
            timer.cancel();
            presenter.reqLogout();

        }


    }

    @Override
    public void handleLogout() {//处理登出成功
        // Restores the request button to the idle state that onFinish also sets, and adds full
        // alpha.
        showTip("未获取到角色信息");
        binding.activityLoginFuTvGetIdentify.setClickable(true);
        binding.activityLoginFuTvGetIdentify.setAlpha(1.0f);
        binding.activityLoginFuTvGetIdentify.setTextColor(Color.parseColor("#FF8099C3"));
        binding.activityLoginFuTvGetIdentify.setText("获取验证码");
        binding.activityLoginFuBtnLogin.setEnabled(false);
        binding.activityLoginFuBtnLogin.setAlpha(0.7f);
        // Clearing the code field fires its watcher, which disables the login button again.
        binding.activityLoginFuEtIdentify.setText("");

        // Stored as false so the missing role info is remembered.
        SPUtils.put("has_user_info", false);
    }


    private void jumpToMainActivity(EntUserInfo entUserInfo) {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing the host activity keeps the back button from returning to the login screen.
        getActivity().finish();
    }

    private void initViews() {

        binding.ivProtocol.setImageResource(isAgreeProtocol ? R.drawable.s_regist_checked : R.drawable.s_regist_default);

        // Prefills the last account and moves the cursor to its end.
        String queryLastLoginAccount = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
        if (!TextUtils.isEmpty(queryLastLoginAccount)) {
            // The watchers are attached after this, so the prefill does not change the login
            // button state.
            binding.activityLoginFuEtPhoneNumber.setText(queryLastLoginAccount);
            binding.activityLoginFuEtPhoneNumber.setSelection(queryLastLoginAccount.length());
        }

        /*
        监听手机号输入框是否输入值，如果两个输入框都不为空就启用登录按钮
         */
        binding.activityLoginFuEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when both fields are non-empty; the phone text is
                // trimmed here, the code text is not, so spaces alone in the code field still
                // count.
                if (TextUtils.isEmpty(s.toString().trim()) ||
                        TextUtils.isEmpty(binding.activityLoginFuEtIdentify.getText())) {
                    binding.activityLoginFuBtnLogin.setEnabled(false);
                    binding.activityLoginFuBtnLogin.setAlpha(0.7f);
                } else {
                    binding.activityLoginFuBtnLogin.setEnabled(true);
                    binding.activityLoginFuBtnLogin.setAlpha(1.0f);
                }
            }
        });

        /*
        监听验证码输入框是否输入值，如果两个输入框都不为空就启用登录按钮
         */
        binding.activityLoginFuEtIdentify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher; the code text is trimmed here, the phone text is not.
                if (TextUtils.isEmpty(s.toString().trim()) ||
                        TextUtils.isEmpty(binding.activityLoginFuEtPhoneNumber.getText())) {
                    binding.activityLoginFuBtnLogin.setEnabled(false);
                    binding.activityLoginFuBtnLogin.setAlpha(0.7f);
                } else {
                    binding.activityLoginFuBtnLogin.setEnabled(true);
                    binding.activityLoginFuBtnLogin.setAlpha(1.0f);
                }
            }
        });

        setOnClickListener(binding.activityLoginFuTvGetIdentify, binding.activityLoginFuBtnLogin,
                binding.tvFleetUserProtocol, binding.ivProtocol, binding.tvFleetPrivacyPolicy);
    }

    /**
     * Runs 60000 ms with 1000 ms ticks; a tick at 59999 ms gives 59999 / 1000 = 59, so the label
     * reads "重新获取59".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The UI update is posted to the main thread's handler.
            HandlerUtil.getMainHandler().post(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    // Skips the update when the binding has no request view.
                    if (binding.activityLoginFuTvGetIdentify == null) {
                        return;
                    }
                    binding.activityLoginFuTvGetIdentify.setClickable(false);
                    binding.activityLoginFuTvGetIdentify.setText("重新获取" + millisUntilFinished / 1000);
                    binding.activityLoginFuTvGetIdentify.setTextColor(Color.parseColor("#FFCBCDCE"));
                    binding.activityLoginFuTvGetIdentify.setBackground(null);
                }
            });

        }

        @Override
        public void onFinish() {
            // Same check as in onTick before resetting the button.
            if (binding.activityLoginFuTvGetIdentify == null) {
                return;
            }
            // Makes the request button clickable again and restores its idle text and color.
            binding.activityLoginFuTvGetIdentify.setClickable(true);
            binding.activityLoginFuTvGetIdentify.setText(desGetIdentify);
            binding.activityLoginFuTvGetIdentify.setTextColor(Color.parseColor("#FF8099C3"));
        }
    };

    @Override
    public void onDestroyView() {
        // Cancelling the timer stops later ticks from touching views once they are gone.
        if (timer != null) {
            timer.cancel();
        }
        if (presenter != null) {
            // The presenter is recycled and dropped, so later callbacks find it null.
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
