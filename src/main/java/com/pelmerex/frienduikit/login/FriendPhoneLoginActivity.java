/*
 * Collects a phone number as the first step of phone login and hands it to
 * FriendPhoneLoginStep2Activity. The input helper ties etCellphone to tvNext. Clicks are routed by
 * onClick, and views with no branch, such as tvLoginByYyid, tvEmergencyFreeze and
 * tvYySecurityCenter, show a not-yet-available toast.
 */
package com.pelmerex.frienduikit.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.InputTextHelper;
import com.pelmerex.frienduikit.databinding.FriendActivityPhoneLoginWxBinding;
import com.pelmerex.frienduikit.login.findpwd.FriendFindPwdWxActivity;

public class FriendPhoneLoginActivity extends BaseActivity {
    private FriendActivityPhoneLoginWxBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FriendActivityPhoneLoginWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        setOnClickListener(
                binding.tvNext,
                binding.ivClose,
                binding.tvLoginByYyid,
                binding.tvFindPwd,
                binding.tvEmergencyFreeze,
                binding.tvYySecurityCenter
        );
        InputTextHelper.with(this)
                .addView(binding.etCellphone)
                .setMain(binding.tvNext).build();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.tvNext) {
            Intent intent = new Intent(this, FriendPhoneLoginStep2Activity.class);
            // The number is passed untrimmed under the key "phone", which
            // FriendPhoneLoginStep2Activity reads back. Finishing here means pressing back from
            // step two does not return to this screen.
            intent.putExtra("phone", binding.etCellphone.getText().toString());
            startActivity(intent);
            finish();
        } else if (view == binding.tvFindPwd) {
            startActivity(new Intent(this, FriendFindPwdWxActivity.class));
        } else if (view == binding.ivClose) {
            finish();
        } else
            ToastUtils.showMessage("功能暂未开放");
    }
}
