/*
 * Registration screen: tapping the count-down view checks the typed phone number, and if it is
 * free, requests an SMS code for it; the register button then checks the fields and sends the
 * registration. Results come back through the RegistContract.View methods. checkPhoneNumber and
 * regist open a progress dialog, and completeRefresh closes it. The code and the phone it was sent
 * to are stored in fields, so registration can only go ahead with the same number and a matching
 * code.
 */
package com.elnovio.saas.login.register;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.widget.InputTextHelper;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityRegisterWxBinding;

public class RegisterWxActivity extends BaseActivity implements RegistContract.View{

    public static final String TAG = RegisterWxActivity.class.getSimpleName();
    /**
     * Filled only by setPresenter; the presenter built in onCreate is not stored here directly.
     */
    private RegistContract.Presenter presenter;
    private String toastErorPhoneNum;
    private String desGetIdentify;
    private String toastGetting;
    private String toastSended;
    private String toastErorIdentifyNum;
    private String registerWait;
    /**
     * Code returned by the last get-code request, cleared to empty each time a new one is
     * requested.
     */
    private String code;
    private String toastPhoneNum;
    private ActivityRegisterWxBinding binding;
    /**
     * Number that passed checkPhoneNumber, kept until handleCheckPhoneNum needs it for the code
     * request.
     */
    private String inputPhoneNumber;

    /**
     * Phone number the current code was requested for; regist rejects a different number even if
     * the code matches.
     */
    private String getCodeNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new RegistPresenter(this);
        initView();
    }

    private void initView(){
        setOnClickListener(binding.countDownView,binding.tvRegister,binding.ivClose);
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

    /**
     * SingleClick is an annotation on this handler; each of the three views bound in initView
     * leads to its own branch.
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.countDownView){
            checkPhoneNumber();
        }else if (v == binding.tvRegister){
            regist();
        }else if (v == binding.ivClose){
            finish();
        }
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
        binding.countDownView.start();
        // Kept so regist() can compare it with the typed code, the one the SMS brought to the phone.
        this.code = code;
    }

    /**
     * Checks run in order (name, phone present, phone format, password at least 6 characters after
     * trimming, then phone and code match) and stop at the first failure with a tip, so no request
     * is sent.
     */
    private void regist(){
        String name = binding.etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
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
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6){
            showTip("密码长度不能小于6位!");
            return;
        }

        String identificationNumber = binding.etCode.getText().toString().trim();
        // For example, a code requested for 13800000000 with the phone field then changed to
        // 13900000000 fails here even when the typed code is right. Before any code arrives,
        // getCodeNum is null, so this check fails.
        if (!cellPhone.equals(getCodeNum) || !identificationNumber.equals(code)) {
            showTip(toastErorIdentifyNum);
            return;
        }
        showProgress(registerWait);
        // The stored code is sent, which equals the typed one after the check above; msn is passed
        // empty.
        presenter.reqRegist(cellPhone,pwd,name,code,"");
    }

    /**
     * The number is registered only when the presenter saw error 12; in every other case a code is
     * requested.
     */
    @Override
    public void handleCheckPhoneNum(boolean isRegist) {
        if (isRegist){
            showTip("手机号已注册!请使用密码或验证码登陆");
        }else {
            // Clears the old code before asking for a new one, so a code from an earlier request
            // cannot pass regist while this one is pending.
            code = "";
            getCodeNum = inputPhoneNumber;
            presenter.reqGetCode(inputPhoneNumber);
        }
    }

    private void checkPhoneNumber(){
        String cellPhone = binding.etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(cellPhone)){
            showTip(toastPhoneNum);
            return;
        }
        if ( !PatternUtil.checkPhoneNumberFormat(cellPhone)){
            showTip(toastErorPhoneNum);
            return;
        }
        inputPhoneNumber = cellPhone;
        showProgress(toastGetting);
        presenter.reqPhoneRegist(cellPhone);
    }

    @Override
    public void handleRegist(boolean regist) {
        // Only success is handled here; on failure the presenter has already shown the error toast
        // and closed the progress.
        if (regist){
            showTip("注册成功!");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // recycle is called once and the reference dropped before super.onDestroy.
        if (presenter != null){
            presenter.recycle();
            presenter =null;
        }
        super.onDestroy();
    }
}
