/*
 * A password-reset screen that works by phone verification. Pressing get-code validates the phone
 * number and asks the presenter whether it is registered; only a registered answer leads to a code
 * request. The returned code and the number it was sent to are kept in fields. Pressing modify
 * validates the number again, requires the typed number and code to match those kept values,
 * checks the two passwords, then asks the presenter to reset. Results come back through the
 * contract's view methods, which dismiss progress, start the 60-second resend countdown or close
 * the screen on success.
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

public class RetrievePwdActivity extends BaseActivity implements RetrievePwdContract.View {

    /**
     * Tip texts reused by checkPhoneNumber, modifyPwd, the timer's onFinish and the presenter
     * callbacks.
     */
    String modifyPwdWait = "正在修改密码,请稍侯…";
    String desGetIdentify = "获取验证码";
    String toastErorIdentifyNum = "验证码输入有误!";
    String toastPhoneNum = "请输入手机号码!";
    String toastErorPhoneNum = "手机号有误,请检查!";
    String toastGetting = "正在获取验证码,请稍侯…";
    String toastSended = "验证码已发送!";

    private ActivityModifyPwdBinding binding;
    /**
     * Code last returned through getIdentifyingCode, which modifyPwd compares with the typed code;
     * registedGetCode resets it to empty before each new request, so an older code stops matching.
     */
    private String code;

    /**
     * Set when a reset request is sent and cleared in handleModifyPwd, which the presenter calls
     * on both success and failure; repeated taps while a request is pending send nothing more.
     */
    private boolean isModifying;

    private RetrievePwdContract.Presenter presenter;
    /**
     * Number that passed validation on the last get-code press; it is copied to getCodeNum only
     * once the server answers that it is registered.
     */
    private String inputPhoneNumber;
    /**
     * Number the current code was requested for. If the code was requested for one number and the
     * field is then edited to another, modifyPwd shows the wrong-code tip.
     */
    private String getCodeNum;

    /**
     * Whether each password field currently shows plain text; the eye icons toggle these flags.
     */
    private boolean isPwdShow = false;
    private boolean isPwdConfirmShow = false;

    /**
     * Views whose taps are dispatched by id in onClick.
     */
    private void setOnclick(){
        setOnClickListener(binding.tvGetCode,
                binding.tvModify,
                binding.ivFinish,
                binding.ivPwdDelete,
                binding.ivPwdShow,
                binding.ivPwdConfirmDelete,
                binding.ivPwdConfirmShow);
    }

    @Override
    public void onClick(View v) {
        // The get-code button starts with number validation, not a direct code request.
        int id = v.getId();
        switch (id) {
            case R.id.iv_pwd_show://显示密码
                showPwd();
                break;
            case R.id.iv_pwd_delete://删除新密码
                deletePwd();
                break;
            case R.id.iv_pwd_confirm_show://显示确认密码
                showPwdConfirm();
                break;
            case R.id.iv_pwd_confirm_delete://删除确认密码
               deletePwdConfirm();
                break;
            case R.id.tv_modify:
                modifyPwd();
                break;
            case R.id.tv_get_code:
                checkPhoneNumber();
                break;
            case R.id.iv_finish:
                finish();
                break;

                default:
                    break;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).
                statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    /**
     * Recycles the presenter and drops the reference before the base teardown; if the presenter is
     * already null this step is skipped.
     */
    @Override
    protected void onDestroy() {
        if(presenter!=null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before the presenter is created and
        // initView reads the binding's views.
        binding = ActivityModifyPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // the presenter registers itself through setPresenter
        new RetrievePwdPresenter(this);
        initTitle();
        initView();
    }

    private void initTitle() {
    }

    @Override
    protected void registReceiver() {

    }

    @Override
    protected void unRegistReceiver() {

    }

    /**
     * The cursor position is read before the input type changes and restored after it, so toggling
     * keeps the caret where it was, e.g. at 3 of 6 characters.
     */
    private void showPwd() {
        isPwdShow = !isPwdShow;
        int selectionStart = binding.etPwd.getSelectionStart();
        YLog.e("selectionStart :"+selectionStart);
        binding.etPwd.setInputType(isPwdShow? InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.etPwd.setSelection(selectionStart);
         // The icon follows the flag that was just flipped.
         binding.ivPwdShow.setImageResource(isPwdShow? R.drawable.s_login_pwd_show: R.drawable.s_login_pwd_hide);
    }

    private void deletePwd() {
        binding.etPwd.setText("");
    }


    /**
     * Same toggle as showPwd, applied to the confirmation field with its own flag.
     */
    private void showPwdConfirm() {
        isPwdConfirmShow = !isPwdConfirmShow;
        int selectionStart = binding.etPwdConfirm.getSelectionStart();
        YLog.e("selectionStart :"+selectionStart);
        binding.etPwdConfirm.setInputType(isPwdConfirmShow? InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.etPwdConfirm.setSelection(selectionStart);
        binding.ivPwdConfirmShow.setImageResource(isPwdConfirmShow? R.drawable.s_login_pwd_show: R.drawable.s_login_pwd_hide);
    }

    private void deletePwdConfirm() {
        binding.etPwdConfirm.setText("");
    }

    /**
     * Checks run in this order: empty number, number format, number and code match, password
     * length, password equality. The first failure shows its tip and returns, so only one message
     * appears at a time.
     */
    private void modifyPwd() {
        String phoneNum = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showTip(toastPhoneNum);
            return;
        }
        boolean checkPhoneNumber = PatternUtil.checkPhoneNumberFormat(phoneNum);
        if (!checkPhoneNumber) {
            showTip(toastErorPhoneNum);
            return;
        }
        String identifyNum = binding.etCode.getText().toString().trim();
        // Before any code has been requested getCodeNum is null, so the equals check fails and the
        // wrong-code tip is shown.
        if (!phoneNum.equals(getCodeNum) || !identifyNum.equals(code)) {
            showTip(toastErorIdentifyNum);
            return;
        }

        String password = binding.etPwd.getText().toString().trim();
        String passwordConfirm = binding.etPwdConfirm.getText().toString().trim();
        // Lengths are counted after trimming, so a password such as 12345 (five characters) is
        // rejected.
        if (password.isEmpty() || passwordConfirm.isEmpty()||password.length()<6||passwordConfirm.length()<6) {
            showTip("密码长度不能小于6位!");
            return;
        }
        if (!password.equals(passwordConfirm)) {
            showTip("两次输入密码不一致!");
            return;
        }
        // The guard keeps to one pending reset request.
        if(!isModifying){
            isModifying = true;
            showProgress(modifyPwdWait);
            // The result arrives through handleModifyPwd and completeRefresh, which dismisses the
            // progress shown above.
            presenter.reqGetBackPassword(phoneNum, identifyNum, password);
        }
    }

    /**
     * Only validates the number and asks whether it is registered; the code itself is requested
     * later, in registedGetCode.
     */
    private void checkPhoneNumber() {
        String phoneNum = binding.etCellphone.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNum)) {
            showTip(toastPhoneNum);
            return;
        }
        boolean checkPhoneNumber = PatternUtil.checkPhoneNumberFormat(phoneNum);
        if (!checkPhoneNumber) {
            showTip(toastErorPhoneNum);
            return;
        }
        // Saved so the asynchronous registration answer knows which number to request a code for,
        // even if the field changes in the meantime.
        inputPhoneNumber = phoneNum;
        showProgress(toastGetting);
        presenter.reqPhoneRegist(phoneNum);
    }


    private void initView() {
        setOnclick();
        // Prefills the phone field with the last login account and puts the cursor after it; an
        // empty value leaves the cursor alone.
        String lastAccount = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
        binding.etCellphone.setText(lastAccount);
        if(!TextUtils.isEmpty(lastAccount)){
            binding.etCellphone.setSelection(lastAccount.length());
        }
        // Both password fields drop any insertion that is a lone space (see filter).
        binding.etPwd.setFilters(new InputFilter[]{filter});
        binding.etPwdConfirm.setFilters(new InputFilter[]{filter});

        // Each of the four watchers applies the same rule. Modify is enabled at full opacity only
        // when the phone, code, password and confirmation fields are all non-empty; otherwise it
        // is dimmed to 0.7 and disabled. Only the field being edited is trimmed. The watchers are
        // added after the prefill, so the prefill itself does not run this check.
        binding.etCellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(binding.etPwd.getText()) || TextUtils.isEmpty(binding.etPwdConfirm.getText()) || TextUtils.isEmpty(binding.etCode.getText())) {
                    binding.tvModify.setAlpha(0.7f);
                    binding.tvModify.setEnabled(false);
                } else {
                    binding.tvModify.setAlpha(1f);
                    binding.tvModify.setEnabled(true);
                }
            }
        });
        // Same rule, triggered by edits to the code field.
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(binding.etPwd.getText()) || TextUtils.isEmpty(binding.etPwdConfirm.getText()) || TextUtils.isEmpty(binding.etCellphone.getText())) {
                    binding.tvModify.setAlpha(0.7f);
                    binding.tvModify.setEnabled(false);
                } else {
                    binding.tvModify.setAlpha(1f);
                    binding.tvModify.setEnabled(true);
                }
            }
        });
        // Same rule, triggered by edits to the new password field.
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(binding.etCellphone.getText()) || TextUtils.isEmpty(binding.etPwdConfirm.getText()) || TextUtils.isEmpty(binding.etCode.getText())) {
                    binding.tvModify.setAlpha(0.7f);
                    binding.tvModify.setEnabled(false);
                } else {
                    binding.tvModify.setAlpha(1f);
                    binding.tvModify.setEnabled(true);
                }
            }
        });
        // Same rule, triggered by edits to the confirmation field.
        binding.etPwdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(binding.etCellphone.getText()) || TextUtils.isEmpty(binding.etPwd.getText()) || TextUtils.isEmpty(binding.etCode.getText())) {
                    binding.tvModify.setAlpha(0.7f);
                    binding.tvModify.setEnabled(false);
                } else {
                    binding.tvModify.setAlpha(1f);
                    binding.tvModify.setEnabled(true);
                }
            }
        });
    }

    /**
     * Returning empty drops an insertion whose whole text is one space; returning null accepts any
     * other input unchanged. A paste such as "a b" is not a lone space, so it passes.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (" ".equals(source.toString())) {
                return "";
            }
            return null;
        }
    };


    /**
     * Resend lock of 60 seconds that ticks once per second. onTick disables the button and shows
     * the whole seconds left by integer division, e.g. 45999 ms shows 45s. onFinish restores the
     * clickable get-code label and its style.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(final long millisUntilFinished) {
            // View updates for each tick are posted to the main handler.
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
            binding.tvGetCode.setClickable(true);
            binding.tvGetCode.setText(desGetIdentify);
            binding.tvGetCode.setTextColor(Color.parseColor("#FF8099C3"));
            binding.tvGetCode.setBackgroundResource(R.drawable.a4385ff_circle_2);
        }
    };

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }


    /**
     * Dismisses the progress shown before a request. The presenter calls this after each result
     * except a registered-number answer; there progress stays up until the code reply arrives.
     */
    @Override
    public void completeRefresh() {
        dismissProgress();
    }


    @Override
    public void setPresenter(RetrievePwdContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Shows the sent tip, starts the resend countdown and stores the code that modifyPwd compares
     * against.
     */
    @Override
    public void getIdentifyingCode(String code) {
        showTip(toastSended);
        timer.start();
        this.code = code;
    }

    /**
     * Clears the pending flag on both outcomes; on failure the presenter also shows the error, so
     * no extra tip is needed here.
     */
    @Override
    public void handleModifyPwd(boolean isSuc) {
        isModifying = false;
        if (isSuc) {
            showTip("密码修改成功!");
            finish();
        }
    }

    /**
     * For a registered number, this clears any earlier code and ties the coming code to this
     * number before requesting it; otherwise it shows the not-registered tip.
     */
    @Override
    public void registedGetCode(boolean isNumRegisted) {
        if (isNumRegisted) {
            code = "";
            getCodeNum = inputPhoneNumber;
            presenter.reqGetCode(AppUtils.getMainVersion(getContext()), AppUtils.getSubVersion(getContext()), Integer.parseInt(AppUtils.getClientType()), inputPhoneNumber);
        } else {
            showTip("手机号未注册!请先注册使用");
        }
    }

}
