/*
 * Registration screen: nickname, phone, password and verification code. Tapping the countdown view
 * validates the phone and asks the presenter whether it is registered. If it is not,
 * handleCheckPhoneNum records the number and requests a code; getIdentifyingCode then stores the
 * returned code and starts the countdown. Tapping register validates all fields, compares the
 * entered phone and code with the stored ones, and sends the request. The screen finishes on
 * success.
 */
package com.pelmerex.circleuikit.register;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.widget.InputTextHelper;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.databinding.CircleActivityRegisterWxBinding;

public class CircleRegisterWxActivity extends BaseActivity implements CircleRegisterContract.View {

    public static final String TAG = CircleRegisterWxActivity.class.getSimpleName();
    private CircleRegisterContract.Presenter presenter;
    private CircleActivityRegisterWxBinding binding;

    /**
     * Code returned by the SDK for the last request; null until a code arrives.
     */
    private String code;
    /**
     * Phone number the current code was requested for. While null, regist rejects every attempt,
     * because phoneNumber.equals(null) is false.
     */
    private String getCodeNum;
    private String desGetIdentify;
    private String toastPhoneNum;
    private String toastErorPhoneNum;
    private String toastGetting;
    private String toastSended;
    private String toastErorIdentifyNum;
    private String registerWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CircleActivityRegisterWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new CircleRegisterPresenter(this);
        initView();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.countDownView) {
            checkPhoneNumber();
        } else if (view == binding.tvRegister) {
            regist();
        } else if (view == binding.ivClose) {
            finish();
        }
    }

    private void initView() {
        setOnClickListener(binding.countDownView, binding.tvRegister, binding.ivClose);
        Resources resources = getResources();
        desGetIdentify = resources.getString(R.string.des_get_identify);
        toastPhoneNum = resources.getString(R.string.toast_input_phone_num);
        toastErorPhoneNum = resources.getString(R.string.toast_error_phone_num);
        toastGetting = resources.getString(R.string.toast_getting_identify_num);
        toastSended = resources.getString(R.string.toast_sended_identify_num);
        toastErorIdentifyNum = resources.getString(R.string.toast_error_identify_num);
        registerWait = resources.getString(R.string.register_wait);
        InputTextHelper.with(this)
                .addView(binding.etUserName)
                .addView(binding.etCellphone)
                .addView(binding.etPwd)
                .addView(binding.etCode)
                .setMain(binding.tvRegister)
                .build();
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
    public void setPresenter(CircleRegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void getIdentifyingCode(String code) {
        showTip(toastSended);
        binding.countDownView.start();
        this.code = code;
    }

    /**
     * Checks run in order and stop at the first failure.
     */
    private void regist() {
        String nickName = binding.etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            showTip("请输入昵称");
            return;
        }
        String phoneNumber = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(phoneNumber)) {
            showTip(toastErorPhoneNum);
            return;
        }
        String pwd = binding.etPwd.getText().toString().trim();
        // The length check applies to the trimmed text: " abc12 " trims to five characters and is
        // rejected.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showTip("密码长度不能小于6位!");
            return;
        }
        String codeNum = binding.etCode.getText().toString().trim();
        // Both must match: a code sent to one number is refused if the phone field was later
        // changed to another.
        if (!phoneNumber.equals(getCodeNum) || !codeNum.equals(code)) {
            showTip(toastErorIdentifyNum);
            return;
        }
        showProgress(registerWait);
        // Sends an empty picture path.
        presenter.reqRegist(phoneNumber, pwd, nickName, code, "");
    }


    @Override
    public void handleRegist(boolean isSuccess) {
        if (isSuccess) {
            showTip("注册成功!");
            finish();
        }
    }

    @Override
    public void handleCheckPhoneNum(boolean registered) {
        if (registered) {
            showTip("手机号已注册!请使用密码或验证码登陆");
        } else {
            // Clears the code stored for any earlier number before a new one is requested.
            code="";
            // Uses the number saved in checkPhoneNumber, not the current field text, which may
            // have been edited since the check started.
            getCodeNum = inputPhoneNumber;
            presenter.reqGetCode(getCodeNum);
        }
    }

    /**
     * Set by checkPhoneNumber and read back when the registration check answers.
     */
    private String inputPhoneNumber;

    private void checkPhoneNumber() {
        String phoneNumber = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(phoneNumber)) {
            showTip(toastErorPhoneNum);
            return;
        }
        inputPhoneNumber = phoneNumber;
        // Progress shown here is dismissed by completeRefresh from the registration check or from
        // the code request that follows it.
        showProgress(toastGetting);
        presenter.reqPhoneRegist(phoneNumber);
    }


    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
