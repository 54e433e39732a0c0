/*
 * Runs the registration screen in two stages. Tapping the countdown view validates the phone
 * number and asks the presenter whether it is already registered. Only for a free number does it
 * request a code, remembering the code and the number it was requested for. Tapping register then
 * checks the nickname, phone number, password and typed code against those remembered values.
 * After that it asks the presenter to create the account with an empty invite value, and it closes
 * the screen on success.
 */
package com.pelmerex.frienduikit.login.register;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.widget.InputTextHelper;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.FriendActivityRegisterWxBinding;

/**
 * <P>Title:注册</P>
 */
public class FriendRegisterWxActivity extends BaseActivity implements FriendRegisterContract.View {

    public static final String TAG = FriendRegisterWxActivity.class.getSimpleName();
    /**
     * Assigned only through setPresenter and cleared in onDestroy after recycle.
     */
    private FriendRegisterContract.Presenter presenter;
    /**
     * The number that checkPhoneNumber validated, kept so the asynchronous check reply requests a
     * code for that same number.
     */
    private String inputPhoneNumber;
    /**
     * The number the current code was requested for. regist rejects the form if the phone field no
     * longer matches it.
     */
    private String getCodeNum;
    /**
     * The code from the last successful request, starting as null. It is reset to empty before
     * each new request, so a code from an earlier request is dropped.
     */
    private String code;

    private FriendActivityRegisterWxBinding binding;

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
        binding = FriendActivityRegisterWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The instance is not stored here, and the presenter field is filled only through
        // setPresenter.
        new FriendRegisterPresenter(this);

        initView();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.countDownView) {
            // Starts stage one. The countdown itself begins only when a code arrives, in
            // getIdentifyingCode.
            checkPhoneNumber();
        } else if (v == binding.tvRegister) {
            regist();
        }else if (v == binding.ivClose){
            finish();
        }
    }

    private void initView() {
        setOnClickListener(binding.countDownView, binding.tvRegister, binding.ivClose);

        Resources res = getResources();
        desGetIdentify = res.getString(R.string.des_get_identify);
        toastPhoneNum = res.getString(R.string.toast_input_phone_num);
        toastErorPhoneNum = res.getString(R.string.toast_error_phone_num);
        toastGetting = res.getString(R.string.toast_getting_identify_num);
        toastSended = res.getString(R.string.toast_sended_identify_num);
        toastErorIdentifyNum = res.getString(R.string.toast_error_identify_num);
        registerWait = res.getString(R.string.register_wait);

        InputTextHelper.with(this)
                .addView(binding.etUserName)
                .addView(binding.etCellphone)
                .addView(binding.etPwd)
                .addView(binding.etCode)
                .setMain(binding.tvRegister)
                .build();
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
    public void setPresenter(FriendRegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getIdentifyingCode(String code) {
        showTip(toastSended);
        // The countdown starts only after the server has returned a code, not when the button is
        // tapped.
        binding.countDownView.start();
        this.code = code;
    }

    private void regist() {
        String userName = binding.etUserName.getText().toString().trim();
        // The nickname is trimmed first, so a name made only of spaces counts as empty and is
        // rejected.
        if (TextUtils.isEmpty(userName)){
            showTip("请输入昵称");
            return;
        }
        String phoneNum = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(phoneNum)) {
            showTip(toastErorPhoneNum);
            return;
        }
        String password = binding.etPwd.getText().toString().trim();
        // Length is measured after trim. For example, " 12345 " counts as 5 characters and is
        // rejected, while "123456" passes.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            showTip("密码长度不能小于6位!");
            return;
        }
        String inputCode = binding.etCode.getText().toString().trim();
        // Guards against a stale code. If the code was requested for number A and the field now
        // holds number B, or the typed code differs from the stored one, the form is rejected with
        // one shared message.
        if (!phoneNum.equals(getCodeNum) || !inputCode.equals(code)) {
            showTip(toastErorIdentifyNum);
            return;
        }
        // The presenter's registration callback dismisses this progress through completeRefresh on
        // both success and failure.
        showProgress(registerWait);

        // Sends the stored code, which equals the typed code after the check above. The invite
        // argument is an empty string on this screen.
        presenter.reqRegist(phoneNum, password, userName, code, "");
    }

    @Override
    public void handleCheckPhoneNum(boolean isRegisted) {
        // For a registered number the presenter has already dismissed progress, so only the tip is
        // shown. False, which also covers check errors other than 12, goes on to request a code.
        if (isRegisted){
            showTip("手机号已注册!请使用密码或验证码登陆");
            return;
        }

        // Resetting code and setting getCodeNum before the request ties the next code to this
        // number only.
        code = "";
        getCodeNum = inputPhoneNumber;
        presenter.reqGetCode(inputPhoneNumber);

    }

    private void checkPhoneNumber() {
        String phoneNum = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)){
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(phoneNum)){
            showTip(toastErorPhoneNum);
            return;
        }

        // Saved before the asynchronous check, so handleCheckPhoneNum uses the validated number
        // even if the field is edited while the check runs.
        inputPhoneNumber = phoneNum;
        showProgress(toastGetting);
        presenter.reqPhoneRegist(inputPhoneNumber);
    }

    @Override
    public void handleRegist(boolean tag) {
        // Failure needs no handling here, because the presenter has already shown the error and
        // dismissed progress.
        if (tag){
            showTip("注册成功!");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onDestroy that runs when setPresenter never did. After recycle
        // the reference is dropped so it cannot be used again.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
