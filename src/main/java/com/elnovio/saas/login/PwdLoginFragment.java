/*
 * Password login form. The phone field is prefilled with the last login account from the SDK auth
 * service, and the login button is enabled only while both fields hold text. Clicks are dispatched
 * by view id. login() checks, in order, a non-empty phone, protocol agreement, phone format and a
 * non-blank password, then sends a request unless one is already pending. On success a user-info
 * request follows. Non-null info stores has_user_info as true and opens MainActivity; null info
 * shows a tip and logs out, which stores has_user_info as false.
 */
package com.elnovio.saas.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.saas.MainActivity;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentPwdLoginBinding;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.pelmerex.frienduikit.WebViewActivity;

public class PwdLoginFragment extends BaseFragment implements LoginContract1.View {

    private static final String TAG = PwdLoginFragment.class.getSimpleName();

    private FragmentPwdLoginBinding bind;

    private LoginContract1.Presenter presenter;

    /**
     * Holds the trimmed phone text, set each time login() runs.
     */
    String inputPhoneNumber;

    String desGetIdentify = "获取验证码";
    String toastPhoneNum = "请输入手机号码!";
    String toastErorPhoneNum = "手机号有误,请检查!";
    String toastErorIdentifyNum = "验证码输入有误!";
    String toastGetting = "正在获取验证码,请稍侯…";

    String toastSended = "验证码已发送!";
    String loginWait = "正在登录,请稍侯…";
    String toastPwdErr = "请输入密码!";

    /**
     * True while a login request is pending. It is set in login and cleared in handleLogin, so
     * taps in between send no second request.
     */
    private boolean isLogin;
    private boolean isPwdShow = false;
    /**
     * Starts false, so the agreement icon is drawn unchecked when the view is created.
     */
    private boolean isAgreeProtocol = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = FragmentPwdLoginBinding.inflate(inflater, container, false);
        // The presenter is not kept from this constructor; the presenter field is set only by
        // setPresenter.
        new LoginPresenter1(this);
        initViews();

        return bind.getRoot();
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
    public void setPresenter(LoginContract1.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getIdentifyingCode(String code) {

    }

    @Override
    public void handleLogin(boolean isSuccess) {
        // The pending flag is cleared before the result is checked, so a failed login allows
        // another try.
        isLogin = false;
        if (isSuccess) {
            presenter.reqTransUserInfo();
        }
    }

    @Override
    public void handleTransUserInfo(EntUserInfo entUserInfo) {
        if (entUserInfo == null) {
            showTip("未获取到角色信息");
            presenter.reqLogout();
        } else {
            SPUtils.put("has_user_info",true);//设置有用户信息
            jumpToMainActivity(entUserInfo);
        }
    }

    @Override
    public void handleLogout() {
        SPUtils.put("has_user_info",false);//设置取消用户信息
    }

    // 过滤空格输入
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null keeps the input unchanged. Only an insertion whose whole text is one
            // space is replaced by empty. For example, typing "a b" key by key drops the space,
            // while inserting "a b" at once keeps it.
            if (!" ".equals(source.toString())) {
                return null;
            }
            return "";
        }
    };

    private void jumpToMainActivity(EntUserInfo entUserInfo) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        boolean isDriver = false;
        // isDriver is always stored as false on this path.
        SPUtils.put("isDriver", isDriver);
        startActivity(intent);
        // Finishing the host activity removes the login screen from the back stack.
        getActivity().finish();
    }


    private void initViews() {
        setOnClickListener(bind.ivProtocol, bind.ivPwdDelete, bind.ivPwdShow, bind.tvForgetPwd, bind.tvFleetPrivacyPolicy, bind.activityLoginFuBtnLogin,
                bind.tvFleetPrivacyPolicy, bind.tvFleetUserProtocol);

        bind.ivProtocol.setImageResource(isAgreeProtocol ? R.drawable.s_regist_checked : R.drawable.s_regist_default);
        // When a previous account exists, it is filled in with the cursor placed at its end.
        String lastLoginAcc = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
        if (!TextUtils.isEmpty(lastLoginAcc)) {
            bind.activityLoginFuEtPhoneNumber.setText(lastLoginAcc);
            bind.activityLoginFuEtPhoneNumber.setSelection(lastLoginAcc.length());
        }
        bind.activityLoginFuEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled at full opacity only when both fields are non-blank;
                // otherwise it is disabled at 0.7 alpha. The password watcher below repeats this
                // check from the other field.
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(bind.etPwd.getText().toString().trim())) {
                    bind.activityLoginFuBtnLogin.setEnabled(true);
                    bind.activityLoginFuBtnLogin.setAlpha(1.0f);
                } else {
                    bind.activityLoginFuBtnLogin.setEnabled(false);
                    bind.activityLoginFuBtnLogin.setAlpha((float) 0.7);
                }
            }
        });
        // The space filter is applied to the password field only.
        bind.etPwd.setFilters(new InputFilter[]{filter});
        bind.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged");
                // The enabled state is only a hint, because login() validates both fields again
                // before sending anything.
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(bind.activityLoginFuEtPhoneNumber.getText())) {
                    bind.activityLoginFuBtnLogin.setEnabled(true);
                    bind.activityLoginFuBtnLogin.setAlpha(1.0f);
                } else {
                    bind.activityLoginFuBtnLogin.setEnabled(false);
                    bind.activityLoginFuBtnLogin.setAlpha((float) 0.7);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_protocol:
                isAgreeProtocol = !isAgreeProtocol;
                // The agreement choice is saved under is_regist each time it is toggled.
                SPUtils.put("is_regist", isAgreeProtocol);
                bind.ivProtocol.setImageResource(isAgreeProtocol ? R.drawable.s_regist_checked : R.drawable.s_regist_default);
                break;
            case R.id.iv_pwd_delete:
                deletePwd();
                break;
            case R.id.iv_pwd_show:
                showPwd();
                break;
            case R.id.tv_forget_pwd:
                //忘记密码
                startActivity(new Intent(getContext(), RetrievePwdActivity.class));
                break;
            case R.id.tv_fleet_privacy_policy:
                //隐私政策
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("protocolTitle", "隐私协议");
                intent1.putExtra("protocolUrl", "http://h5host.example/h5/policy");
                startActivity(intent1);
                break;
            case R.id.activity_login_fu_btn_login:
                login();
                break;
            case R.id.tv_fleet_user_protocol:
                //用户协议
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("protocolTitle", "用户协议");
                intent2.putExtra("protocolUrl", "http://h5host.example/h5/service");
                startActivity(intent2);
                break;
        }
    }

    private void showPwd() {
        isPwdShow = !isPwdShow;
        // The cursor position is read before the input type changes and restored right after, so
        // toggling visibility keeps the caret where it was.
        int SelectionStart = bind.etPwd.getSelectionStart();
        YLog.e("selectionStart :" + SelectionStart);
        bind.etPwd.setInputType(isPwdShow ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        bind.etPwd.setSelection(SelectionStart);
        bind.ivPwdShow.setImageResource(isPwdShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }

    private void deletePwd() {
        bind.etPwd.setText("");
    }

    private void login() {
        inputPhoneNumber = bind.activityLoginFuEtPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(inputPhoneNumber)) {
            showTip(toastPhoneNum);
            return;
        }
        // Agreement is checked before the phone format, so an unchecked box is reported even when
        // the number is malformed.
        if(!isAgreeProtocol) {
            showTip("请阅读并同意用户协议和隐私协议");
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(inputPhoneNumber)) {
            showTip(toastErorPhoneNum);
            return;
        }
        String pwd = bind.etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showTip(toastPwdErr);
            return;
        }
        // When a request is already pending, the click is ignored with no tip.
        if (!isLogin) {
            isLogin = true;
            showProgress(loginWait);
            presenter.reqLogin(inputPhoneNumber, pwd);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released when the view goes away, not when the fragment is destroyed.
        // Nulling it keeps a repeated call from recycling it twice.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
