/*
 * Registers a new account by phone number: the user asks for a verification code, then submits the
 * phone, the code, the password twice and a name. Asking for a code first checks with the
 * presenter whether the phone is already registered. Only if it is not does handleCheckPhoneNum
 * request the code, and getIdentifyingCode then stores the returned code and starts a 60-second
 * countdown on the button. regist checks every field locally before handing off to the presenter,
 * and handleRegist closes the screen on success.
 */
package com.elnovio.saas.login.register;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityRegistBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;

public class RegistActivity extends BaseActivity implements RegistContract.View {

    private ActivityRegistBinding binding;
    private String getCodeNum;//获取验证码的手机号
    /**
     * Holds the phone number from the last valid code request until handleCheckPhoneNum confirms
     * it is unregistered and copies it into getCodeNum.
     */
    private String inputPhoneNumber;
    private RegistContract.Presenter presenter;
    private String desGetIdentify;
    private String toastPhoneNum;
    private String toastErorPhoneNum;
    private String toastGetting;
    private String toastSended;
    private String toastErorIdentifyNum;
    /**
     * Holds the verification code returned by the presenter. It is reset to empty before each new
     * code request, so an older code can no longer match.
     */
    private String code;
    private boolean isPwdShow = false;
    private boolean isPwdConfirmShow = false;

    /**
     * Stays true while a registration request is in flight and blocks repeat submissions until
     * handleRegist resets it.
     */
    private boolean isModifying;
    private String registerWait;

    @Override
    protected void registReceiver() {

    }

    @Override
    protected void unRegistReceiver() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.tvGetCode) {
            checkPhoneNumber();
        } else if (v == binding.tvRegist) {
            regist();
        } else if (v == binding.ivFinish) {
            finish();
        } else if (v == binding.ivPwdDelete) {
            deletePwd();
        }else if (v == binding.ivPwdShow){
            showPwd();
        }else if (v == binding.ivPwdConfirmDelete){
            deletePwdConfirm();
        }else if (v == binding.ivPwdConfirmShow){
            showPwdConfirm();
        }
    }

    private void showPwd() {

        // Toggles between visible and masked input. The cursor position is read before
        // setInputType and restored after it, so the caret stays where the user left it.
        isPwdShow   = !isPwdShow;
        int position = binding.etPwd.getSelectionStart();
        Log.e(TAG, "selectionStart :" + position);
        binding.etPwd.setInputType(isPwdShow? EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT : InputType.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
        binding.etPwd.setSelection(position);
        binding.ivPwdShow.setImageResource(isPwdShow?R.drawable.s_login_pwd_show:R.drawable.s_login_pwd_hide);
    }

    private void deletePwd() {
        binding.etPwd.setText("");
    }


    private void showPwdConfirm() {

        isPwdConfirmShow   = !isPwdConfirmShow;
        int position = binding.etPwdConfirm.getSelectionStart();
        Log.e(TAG, "selectionStart :" + position);
        binding.etPwdConfirm.setInputType(isPwdConfirmShow? EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT : InputType.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
        binding.etPwdConfirm.setSelection(position);
        binding.ivPwdConfirmShow.setImageResource(isPwdConfirmShow?R.drawable.s_login_pwd_show:R.drawable.s_login_pwd_hide);

    }

    private void deletePwdConfirm() {
        binding.etPwdConfirm.setText("");
    }


    private void regist() {
        String phoneNumber = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showTip(toastPhoneNum);
            return;
        }

        if (!PatternUtil.checkPhoneNumberFormat(phoneNumber)) {
            showTip(toastErorPhoneNum);
            return;
        }

        String identifyNum = binding.etCode.getText().toString().trim();
        // The phone must be the number the code was sent to, and the typed code must equal the
        // stored one. For example, requesting a code for one number and then editing the phone
        // field fails here.
        if (!phoneNumber.equals(getCodeNum) || !identifyNum.equals(code)) {
            showTip(toastErorIdentifyNum);
            return;
        }

        String pwd = binding.etPwd.getText().toString().trim();
        String pwdConfirm = binding.etPwdConfirm.getText().toString().trim();
        // Lengths are measured after trimming, and each entry needs at least 6 characters.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdConfirm) || pwd.length() < 6 || pwdConfirm.length() < 6){
            showTip("密码长度不能小于6位!");
            return;
        }

        if (!pwd.equals(pwdConfirm)){
            showTip("两次输入密码不一致!");
            return;
        }

        String userName = binding.etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)){
            showTip("请输入姓名");
            return;
        }
        // The stored code is sent as the identifyNum argument, with an empty string as the last
        // argument.
        if (!isModifying) {
            isModifying = true;
            showProgress(registerWait);
            presenter.reqRegist(phoneNumber, pwd, userName, code, "");
        }
    }

    private void checkPhoneNumber() {
        String phoneNum = binding.etCellphone.getText().toString().trim();
        // Only a non-empty, well-formed number reaches the presenter. It is saved in
        // inputPhoneNumber because the reply arrives later in handleCheckPhoneNum.
        if (TextUtils.isEmpty(phoneNum)) {
            showTip(toastPhoneNum);
        } else if (PatternUtil.checkPhoneNumberFormat(phoneNum)) {
            inputPhoneNumber = phoneNum;
            showProgress(toastGetting);
            presenter.reqPhoneRegist(phoneNum);
        } else {
            showTip(toastErorPhoneNum);
        }

    }

    @Override
    public void handleCheckPhoneNum(boolean isRegist) {
        if (isRegist){
            showTip("手机号已注册!请使用密码或验证码登陆");
        } else {
            // For an unregistered number, the old code is cleared and the phone number the new
            // code belongs to is fixed before the code is requested.
            code = "";
            getCodeNum = inputPhoneNumber;
            presenter.reqGetCode(getCodeNum);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new RegistPresenter(this);

        initView();
    }

    /**
     * Drops input when the inserted text is exactly one space, which blocks typing spaces.
     * Returning null keeps any other input as it is, so a pasted string that contains spaces still
     * passes.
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

    private void initView() {
        setOnClickListener(binding.tvGetCode, binding.tvRegist, binding.ivFinish, binding.ivPwdDelete,binding.ivPwdShow
        ,binding.ivPwdConfirmDelete, binding.ivPwdConfirmShow);

        // These texts are read once here and reused by the validators and the countdown.
        Resources resources = getResources();
        desGetIdentify = resources.getString(R.string.des_get_identify);
        toastPhoneNum = resources.getString(R.string.toast_input_phone_num);
        toastErorPhoneNum = resources.getString(R.string.toast_error_phone_num);
        toastGetting = resources.getString(R.string.toast_getting_identify_num);
        toastSended = resources.getString(R.string.toast_sended_identify_num);
        toastErorIdentifyNum = resources.getString(R.string.toast_error_identify_num);
        registerWait = resources.getString(R.string.register_wait);

        binding.etPwd.setFilters(new InputFilter[]{filter});
        binding.etPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field holds something other than
                // whitespace.
                if(!TextUtils.isEmpty(s.toString().trim())){
                    binding.ivPwdDelete.setVisibility(View.VISIBLE);
                }else{
                    binding.ivPwdDelete.setVisibility(View.GONE);
                }
            }
        });

        binding.etPwdConfirm.setFilters(new InputFilter[]{filter});
        binding.etPwdConfirm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString().trim())){
                    binding.ivPwdConfirmDelete.setVisibility(View.VISIBLE);
                }else{
                    binding.ivPwdConfirmDelete.setVisibility(View.GONE);
                }
            }
        });

        binding.etUserName.setFilters(new InputFilter[]{filter});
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
    public void setPresenter(RegistContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getIdentifyingCode(String code) {
        showTip(toastSended);
        // Starting the countdown locks the button, so no other code can be requested for 60
        // seconds.
        timer.start();
        this.code = code;
    }

    /**
     * Counts down 60 seconds in 1-second ticks, and each tick shows the whole seconds left: 59000
     * ms, for example, becomes "59s".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The view update is posted to the main thread handler instead of being done directly
            // in onTick.
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    binding.tvGetCode.setClickable(false);
                    binding.tvGetCode.setText(millisUntilFinished / 1000 + "s");
                    binding.tvGetCode.setTextColor(Color.parseColor("#777777"));
                    binding.tvGetCode.setBackground(null);
                }
            });
        }

        @Override
        public void onFinish() {
            binding.tvGetCode.setClickable(true);
            binding.tvGetCode.setText(desGetIdentify);
            binding.tvGetCode.setTextColor(Color.parseColor("#23b623"));
            binding.tvGetCode.setBackgroundResource(R.drawable.a23b623_circle_2);
        }
    };

    @Override
    public void handleRegist(boolean success) {
        // The guard is cleared on both outcomes, so a failed attempt can be submitted again. Only
        // success shows a message and closes the screen.
        isModifying = false;
        if (success){
            showTip("注册成功!");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        // Cancelling stops further ticks from touching the views after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
