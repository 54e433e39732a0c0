/*
 * Runs the password-recovery screen in two stages. Tapping the countdown view validates the phone
 * number and asks the presenter whether it is registered. Only for a registered number does it
 * request a code, remembering both the code and the number it was requested for. Confirming then
 * checks the phone number, the password and the typed code against those remembered values. Only
 * after that does it ask the presenter to reset the password, and it closes the screen on success.
 */
package com.pelmerex.frienduikit.login.findpwd;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.widget.InputTextHelper;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.FriendActivityFindPwdWxBinding;

/**
 * <P>Title:找回密码</P>
 */
public class FriendFindPwdWxActivity extends BaseActivity implements FriendFindPwdContract.View {

    public static final String TAG = FriendFindPwdWxActivity.class.getSimpleName();
    /**
     * Assigned only through setPresenter and cleared in onDestroy after recycle.
     */
    private FriendFindPwdContract.Presenter presenter;
    /**
     * The number that checkPhoneNumber validated, kept so the asynchronous registration reply
     * requests a code for that same number.
     */
    private String inputPhoneNumber;
    /**
     * The number the current code was requested for. findPwd rejects the form if the phone field
     * no longer matches it.
     */
    private String getCodeNum;
    /**
     * The code from the last successful request, starting as null. It is reset to empty before
     * each new request, so a code from an earlier request is dropped.
     */
    private String code;

    private FriendActivityFindPwdWxBinding binding;

    private String desGetIdentify;
    private String toastPhoneNum;
    private String toastErorPhoneNum;
    private String toastGetting;
    private String toastSended;
    private String toastErorIdentifyNum;
    private String findPwdWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FriendActivityFindPwdWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The instance is not stored here, and the presenter field is filled only through
        // setPresenter.
        new FriendFindPwdPresenter(this);

        initView();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.countDownView) {
            // Starts stage one. The countdown itself begins only when a code arrives, in
            // getIdentifyingCode.
            checkPhoneNumber();

        } else if (v == binding.tvConfirm) {
            findPwd();

        } else if (v == binding.ivClose) {
            finish();

        }
    }

    private void initView() {
        setOnClickListener(binding.countDownView, binding.tvConfirm, binding.ivClose);

        Resources res = getResources();
        desGetIdentify = res.getString(R.string.des_get_identify);
        toastPhoneNum = res.getString(R.string.toast_input_phone_num);
        toastErorPhoneNum = res.getString(R.string.toast_error_phone_num);
        toastGetting = res.getString(R.string.toast_getting_identify_num);
        toastSended = res.getString(R.string.toast_sended_identify_num);
        toastErorIdentifyNum = res.getString(R.string.toast_error_identify_num);
        findPwdWait = res.getString(R.string.find_pwd_wait);

        InputTextHelper.with(this)
                .addView(binding.etCellphone)
                .addView(binding.etPwd)
                .addView(binding.etCode)
                .setMain(binding.tvConfirm)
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
    public void setPresenter(FriendFindPwdContract.Presenter presenter) {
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

    private void findPwd() {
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
        // The presenter's reset callback dismisses this progress through completeRefresh on both
        // success and failure.
        showProgress(findPwdWait);

        // Sends the stored code, which equals the typed code after the check above.
        presenter.reqGetBackPassword(phoneNum, code, password);
    }

    @Override
    public void handleCheckPhoneNum(boolean isRegisted) {
        // False also arrives for check errors other than 12. In that case too, the progress
        // started by checkPhoneNumber is dismissed here, because the presenter does not dismiss it
        // on this path.
        if (!isRegisted) {
            completeRefresh();
            showTip("手机号未注册,请先注册后登录!");
            return;
        }

        // Resetting code and setting getCodeNum before the request ties the next code to this
        // number only. Progress stays up until the code callback calls completeRefresh.
        code = "";
        getCodeNum = inputPhoneNumber;
        presenter.reqGetCode(inputPhoneNumber);

    }

    @Override
    public void handleFindPwd(boolean tag) {
        // Failure needs no handling here, because the presenter has already shown the error and
        // dismissed progress.
        if (tag) {
            showTip("密码修改成功!");
            finish();
        }
    }

    private void checkPhoneNumber() {
        String phoneNum = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(phoneNum)) {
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
