/*
 * Screen for resetting the password of the last logged-in phone number. The number is filled in
 * and locked; the user asks for an SMS code, types the code and the new password twice, then
 * submits. Clicks go through onClick to checkPhoneNumber and modifyPwd, which call the presenter.
 * The presenter answers through the View callbacks: they store the returned code, start the
 * 60-second resend timer, dismiss progress and close the screen on success. The typed code is
 * checked locally against the stored code and number before any reset request is sent, and
 * isModifying blocks a second submit until the result comes back.
 */
package com.elnovio.saas.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityModifyPwdBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.AppUtils;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class ModifyPwdActivity extends BaseActivity implements ModifyPwdContract.View {

    private ActivityModifyPwdBinding binding;
    /**
     * Set only through setPresenter, and cleared in onDestroy after recycle().
     */
    private ModifyPwdContract.Presenter presenter;
    String modifyPwdWait = "正在修改密码,请稍侯…";
    String desGetIdentify = "获取验证码";
    String toastErorIdentifyNum = "验证码输入有误!";
    String toastPhoneNum = "请输入手机号码!";
    String toastErorPhoneNum = "手机号有误,请检查!";
    String toastGetting = "正在获取验证码,请稍侯…";
    String toastSended = "验证码已发送!";
    /**
     * True from submit until handleModifyPwd runs, so repeated taps on tvModify send a single
     * reset request.
     */
    private boolean isModifying;
    /**
     * Phone number the latest code was requested for; modifyPwd rejects the typed code unless the
     * current number equals it.
     */
    private String getCodeNum;
    private String inputPhoneNumber;
    /**
     * Code delivered by getIdentifyingCode. It is null until a first request succeeds and is reset
     * to an empty string at each new request, so a code from an earlier request stops matching.
     */
    private String code; // 验证码获取成功后 startCountDown

    @Override
    protected void registReceiver() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true,0.2f).init();
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release what it holds and drops the reference before the base
        // teardown runs.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }


    @Override
    protected void unRegistReceiver() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The instance is not kept here; the presenter field is filled only when setPresenter is
        // called.
        new ModifyPwdPresenter(this);
        initTitle();
        initView();
    }


    private void setOnclick() {
        setOnClickListener(binding.tvGetCode,binding.tvModify,binding.ivFinish,binding.ivPwdDelete,
                binding.ivPwdShow,binding.ivPwdConfirmDelete,binding.ivPwdConfirmShow);
    }

    /**
     * 处理点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Each id matches a view registered in setOnclick; an id not listed falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_finish: {
                finish();
                break;
            }
            case R.id.tv_get_code: {
                checkPhoneNumber();
                break;
            }
            case R.id.tv_modify: {
                modifyPwd();
                break;
            }
            case R.id.iv_pwd_show: {
                showPwd();
                break;
            }
            case R.id.iv_pwd_delete: {
                deletePwd();
                break;
            }
            case R.id.iv_pwd_confirm_show: {
                showPwdConfirm();
                break;
            }
            case R.id.iv_pwd_confirm_delete: {
                deletePwdConfirm();
                break;
            }
        }
    }

    private boolean isPwdShow = false;
    private boolean isPwdConfirmShow = false;

    /**
     * Flips between visible and masked text. The caret position is read before the input type
     * changes and put back afterwards so the cursor keeps its place, and the eye icon follows the
     * new state.
     */
    private void showPwd() {
        isPwdShow = !isPwdShow;
        int pos = binding.etPwd.getSelectionStart();
        YLog.e("selectionStart :" + pos);
        binding.etPwd.setInputType(isPwdShow ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ): (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD ));
        binding.etPwd.setSelection(pos);
        binding.ivPwdShow.setImageResource(isPwdShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }
    private void deletePwd() {
        binding.etPwd.setText("");
    }

    /**
     * Same toggle as showPwd for the confirmation field, with its own flag.
     */
    private void showPwdConfirm() {
        isPwdConfirmShow = !isPwdConfirmShow;
        int pos = binding.etPwdConfirm.getSelectionStart();
        YLog.e("selectionStart :" + pos);
        binding.etPwdConfirm.setInputType(isPwdConfirmShow ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ): (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD ));
        binding.etPwdConfirm.setSelection(pos);
        binding.ivPwdConfirmShow.setImageResource(isPwdConfirmShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }
    private void deletePwdConfirm() {
        binding.etPwdConfirm.setText("");
    }

    /**
     * 验证数据, 进行密码修改
     */
    private void modifyPwd() {
        String phoneNum = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showTip(toastPhoneNum);
            return;
        }
        if(!PatternUtil.checkPhoneNumberFormat(phoneNum)){
            showTip(toastErorPhoneNum);
            return;
        }
        String identifyCode = binding.etCode.getText().toString().trim();

        //正在获取验证码发送中... 或者 获取验证码错误本地验证不通过
        if (!phoneNum.equals(getCodeNum) || !identifyCode.equals(code)) {
            showTip(toastErorIdentifyNum);
            return;
        }

        String pwd = binding.etPwd.getText().toString().trim();
        String pwdConfirm = binding.etPwdConfirm.getText().toString().trim();
        // Lengths are counted after trim, so "  12345 " with five visible characters fails the
        // six-character minimum.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdConfirm) || pwd.length() < 6 || pwdConfirm.length() < 6) {
            showTip("密码长度不能小于6位!");
            return;
        }

        if (!pwd.equals(pwdConfirm)) {
            showTip("两次输入密码不一致!");
            return;
        }

        // The flag is set before the request and cleared only in handleModifyPwd, which the
        // presenter calls on success and on failure.
        if (!isModifying){
            isModifying = true;
            showProgress(modifyPwdWait);
            presenter.reqGetBackPassword(phoneNum, identifyCode, pwd);
        }
    }

    /**
     * 检查用户电话号码是否符合条件
     *
     */
    private void checkPhoneNumber() {
        String phoneNum = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showTip(toastPhoneNum);
            return;
        }
        if(!PatternUtil.checkPhoneNumberFormat(phoneNum)){
            showTip(toastErorPhoneNum);
            return;
        }
        // Kept so registedGetCode can reissue the request for the same number.
        inputPhoneNumber = phoneNum;
        showProgress(toastGetting);

        // Clears the previous code before the new request so it can no longer pass modifyPwd, and
        // records the number the new code belongs to.
        code = "";
        getCodeNum = phoneNum;
        // The client type string is parsed to int here. The progress shown above is dismissed by
        // the presenter through completeRefresh.
        presenter.reqGetCode(AppUtils.getMainVersion(getContext()), AppUtils.getSubVersion(getContext()), Integer.parseInt(AppUtils.getClientType()), phoneNum);
    }

    /**
     * Counts down 60 seconds in 1-second ticks; getIdentifyingCode starts it once a code arrives.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {

        @Override
        public void onTick(final long millisUntilFinished) {
            // Each tick disables the button and shows the remaining whole seconds, posted to the
            // main thread; for example, 42500 ms left shows "42s".
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    binding.tvGetCode.setClickable(false);
                    binding.tvGetCode.setText(millisUntilFinished / 1000 + "s");
                    binding.tvGetCode.setTextColor(Color.parseColor("#FFCBCDCE"));
                    binding.tvGetCode.setBackground(null);
                }
            });
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label and color when the minute is over.
            binding.tvGetCode.setClickable(true);
            binding.tvGetCode.setText(desGetIdentify);
            binding.tvGetCode.setTextColor(Color.parseColor("#FF8099C3"));
        }
    };

    private void initView() {

        setOnclick();
        // The number cannot be edited; it comes from the last login account read below.
        binding.etCellphone.setEnabled(false);
        binding.etCellphone.setFocusable(false);
        String lastLoginPhone = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
        // Set before the watchers are added, so this setText does not run the enable check.
        binding.etCellphone.setText(lastLoginPhone);
        if(!TextUtils.isEmpty(lastLoginPhone)) {
            binding.etCellphone.setSelection(lastLoginPhone.length());
        }

        // Both password fields share one filter that drops typed spaces.
        binding.etPwd.setFilters(new InputFilter[]{filter});
        binding.etPwdConfirm.setFilters(new InputFilter[]{filter});

        binding.etCellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tvModify is enabled only when all four fields hold text. This field is checked
                // after trim, so a field of only spaces counts as empty: "  " keeps the button
                // disabled at 0.7 alpha.
                if (!(TextUtils.isEmpty(s.toString().trim()) ||
                        TextUtils.isEmpty(binding.etPwd.getText())
                        || TextUtils.isEmpty(binding.etPwdConfirm.getText())
                        || TextUtils.isEmpty(binding.etCode.getText()))) {
                    binding.tvModify.setAlpha(1.0f);
                    binding.tvModify.setEnabled(true);
                } else {
                    binding.tvModify.setAlpha(0.7f);
                    binding.tvModify.setEnabled(false);
                }
            }
        });

        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same four-field rule as the phone watcher, with the code field as the trimmed
                // one.
                if (!(TextUtils.isEmpty(s.toString().trim()) ||
                        TextUtils.isEmpty(binding.etPwd.getText())
                        || TextUtils.isEmpty(binding.etPwdConfirm.getText())
                        || TextUtils.isEmpty(binding.etCellphone.getText()))) {
                    binding.tvModify.setAlpha(1.0f);
                    binding.tvModify.setEnabled(true);
                } else {
                    binding.tvModify.setAlpha(0.7f);
                    binding.tvModify.setEnabled(false);
                }
            }
        });

        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule again, trimming the password field.
                if (!(TextUtils.isEmpty(s.toString().trim()) ||
                        TextUtils.isEmpty(binding.etPwdConfirm.getText())
                        || TextUtils.isEmpty(binding.etCellphone.getText())
                        || TextUtils.isEmpty(binding.etCode.getText()))) {
                    binding.tvModify.setAlpha(1.0f);
                    binding.tvModify.setEnabled(true);
                } else {
                    binding.tvModify.setAlpha(0.7f);
                    binding.tvModify.setEnabled(false);
                }
            }
        });
        binding.etPwdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule, trimming the confirmation field.
                if (!(TextUtils.isEmpty(s.toString().trim()) ||
                        TextUtils.isEmpty(binding.etCellphone.getText())
                        || TextUtils.isEmpty(binding.etPwd.getText())
                        || TextUtils.isEmpty(binding.etCode.getText()))) {
                    binding.tvModify.setAlpha(1.0f);
                    binding.tvModify.setEnabled(true);
                } else {
                    binding.tvModify.setAlpha(0.7f);
                    binding.tvModify.setEnabled(false);
                }
            }
        });

    }

    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Only input that is exactly one space is removed, by returning an empty string.
            // Returning null keeps the input as typed, so a pasted "a b" keeps its space.
            if (" ".equals(source.toString())) {
                return "";
            }
            return null;
        }
    };


    private void initTitle() {
        binding.tvTitle.setText("修改密码");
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
    public void setPresenter(ModifyPwdContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getIdentifyingCode(String code) {
        // Starts the resend countdown and stores the code for the local check in modifyPwd.
        showTip(toastSended);
        timer.start();
        this.code = code;
    }

    @Override
    public void handleModifyPwd(boolean result) {
        // Cleared on both outcomes so a failed attempt can be retried; only success closes the
        // screen.
        isModifying = false;
        if(result) {
            showTip("密码修改成功!");
            finish();
        }
    }

    @Override
    public void registedGetCode(boolean registed) {
        // When the number is reported as registered, a code is requested as in checkPhoneNumber,
        // using the number saved there. Progress stays up, because the presenter skips
        // completeRefresh in that case and the code callback dismisses it instead.
        if(registed) {
            code = "";
            getCodeNum = inputPhoneNumber;
            presenter.reqGetCode(AppUtils.getMainVersion(getContext()), AppUtils.getSubVersion(getContext()), Integer.parseInt(AppUtils.getClientType()), inputPhoneNumber);
        } else {
            showTip("手机号未注册!请先注册使用");
        }
    }


}
