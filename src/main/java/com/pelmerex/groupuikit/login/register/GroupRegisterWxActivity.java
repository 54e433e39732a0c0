/*
 * Registration screen that collects a nickname, phone number, password and verification code, and
 * drives the presenter in three steps. Tapping the countdown view validates the phone and asks
 * whether it is registered. If it is free, a code is requested, and the code the server returns is
 * kept in a field. Tapping register checks every input locally and compares the entered code and
 * phone with the stored ones before it sends the registration request.
 */
package com.pelmerex.groupuikit.login.register;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.widget.InputTextHelper;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.GroupActivityRegisterWxBinding;

public class GroupRegisterWxActivity extends BaseActivity implements GroupRegisterContract.View {
    public static final String TAG = GroupRegisterWxActivity.class.getSimpleName();
    private GroupRegisterContract.Presenter presenter;
    private GroupActivityRegisterWxBinding binding;

    private String desGetIdentify;
    private String toastPhoneNum;
    private String toastErorPhoneNum;
    private String toastGetting;
    private String toastSended;
    private String toastErorIdentifyNum;
    private String registerWait;
    /**
     * Holds the code returned by the last code request. It is reset to "" before each new request.
     */
    private String code;
    /**
     * The phone number last sent for the registration check. It is copied to getCodeNum only once
     * the number turns out to be free.
     */
    private String inputPhoneNumber;
    /**
     * The phone number the current code was requested for. Registration is allowed only with this
     * same number.
     */
    private String getCodeNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupActivityRegisterWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is not kept here; the field is set only through setPresenter.
        new GroupRegisterPresenter(this);
        initView();
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.countDownView) {
            checkPhoneNumber();
        } else if (v == binding.tvRegister) {
            regist();
        } else if (v == binding.ivClose) {
            finish();
        }
    }

    private void initView() {
        setOnClickListener(binding.countDownView, binding.tvRegister, binding.ivClose);
        Resources resources = getResources();
        desGetIdentify = resources.getString(R.string.group_get_code);
        toastPhoneNum = resources.getString(R.string.group_input_cellphone);
        toastErorPhoneNum = resources.getString(R.string.group_error_cellphone);
        toastGetting = resources.getString(R.string.group_getting_code);
        toastSended = resources.getString(R.string.group_code_sended);
        toastErorIdentifyNum = resources.getString(R.string.group_error_code);
        registerWait = resources.getString(R.string.group_register_wait);

        InputTextHelper.with(this).addView(binding.etUserName).addView(binding.etCellphone).addView(binding.etPwd)
                .addView(binding.etCode).setMain(binding.tvRegister).build();
    }

    //接口回调处理
    @Override
    public void showError(int resId) {
        showErrorToast(resId);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupRegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getIdentifyingCode(String code) {
        // Starts the countdown on the get-code button and stores the server's code for comparison
        // in regist().
        showTip(toastSended);
        binding.countDownView.start();
        this.code = code;
    }

    /**
     * Checks are made in order and stop at the first failure with a tip: nickname present, phone
     * present and well formed, password at least 6 characters, then phone and code matching the
     * stored request.
     */
    private void regist() {
        String uname = binding.etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(uname)) {
            showTip("请输入昵称");
            return;
        }
        String cellPhone = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(cellPhone)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(cellPhone)) {
            showTip(toastErorPhoneNum);
            return;
        }

        String pwd = binding.etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showTip("密码长度不能小于6位!");
            return;
        }
        String identifyNum = binding.etCode.getText().toString().trim();

        // For example, if the code was requested for one number and the user then edits the phone
        // field, the first comparison fails. The same tip appears if the typed code differs from
        // the stored one. Before any code is requested, getCodeNum is null, so this check always
        // fails.
        if (!cellPhone.equals(getCodeNum) || !identifyNum.equals(code)) {
            showTip(toastErorIdentifyNum);
            return;
        }
        showProgress(registerWait);
        // An empty inviter id is sent.
        presenter.reqRegist(cellPhone, pwd, uname, code, "");
    }


    //手机号码是否被注册
    @Override
    public void handleCheckPhoneNum(boolean check) {
        if (check) {
            showTip("手机号已注册!请使用密码或验证码登陆");
        } else {
            //获取验证码
            code = "";
            getCodeNum = inputPhoneNumber;
            presenter.reqGetCode(getCodeNum);
        }
    }

    /**
     * Validates the same way as regist() and then shows the progress dialog. The presenter
     * callbacks are what close it.
     */
    private void checkPhoneNumber() {
        String cellPhone = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(cellPhone)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(cellPhone)) {
            showTip(toastErorPhoneNum);
            return;
        }

        inputPhoneNumber = cellPhone;
        showProgress(toastGetting);
        presenter.reqPhoneRegist(cellPhone);
    }

    @Override
    public void handleRegist(boolean regist) {
        // On failure nothing happens here, because the presenter has already shown the error toast
        // and dismissed the dialog.
        if (regist) {
            showTip("注册成功!");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and clears it, so no later click can reach a recycled presenter.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
